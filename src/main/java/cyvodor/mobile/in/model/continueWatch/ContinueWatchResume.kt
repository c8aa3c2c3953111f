/*
 * Gson model for one title's saved playback progress, keyed by rail, OTT, content, season and
 * episode ids, with position and duration held in seconds. resumePositionMs turns the stored
 * position into milliseconds through toMillis, unless completed is set.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.utils.toMillis

/**
 * The position and duration fields also accept the JSON keys "position" and "duration". Absent
 * typeId reads as 0 and absent completed as false, so a completed entry at 90 seconds still
 * resumes from 0.
 */
data class ContinueWatchResume(
    // ---------------------------------------------------------------- identity
    @SerializedName("railKey")        val railKey: String? = null,
    @SerializedName("ottId")          val ottId: String? = null,
    @SerializedName("contentId")      val contentId: String? = null,
    @SerializedName("typeId")         val typeId: Int = 0,
    @SerializedName("seasonId")       val seasonId: String? = null,
    @SerializedName("episodeId")      val episodeId: String? = null,
    @SerializedName("episodeNumber")  val episodeNumber: Int? = null,

    // ---------------------------------------------------------------- progress (seconds)
    @SerializedName(value = "positionSeconds", alternate = ["position"])
    val positionSeconds: Long? = null,

    @SerializedName(value = "durationSeconds", alternate = ["duration"])
    val durationSeconds: Long? = null,

    @SerializedName("percent")        val percent: Int? = null,
    @SerializedName("completed")      val completed: Boolean = false,
    @SerializedName("lastWatchedAt")  val lastWatchedAt: String? = null
) {
    /** Resume position in milliseconds; zero once the content is completed. */
    val resumePositionMs: Long
        get() = if (completed) 0L else positionSeconds.toMillis()
}
