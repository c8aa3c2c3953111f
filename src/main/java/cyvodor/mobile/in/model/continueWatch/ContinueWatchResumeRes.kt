/*
 * Envelope for a single resume record that reports the resume offset and whether playback can
 * continue from it.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName

data class ContinueWatchResumeRes(
    @SerializedName("status") val status: String? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("data") val data: ContinueWatchResume? = null
) {
    /**
     * Falls back to 0 when data is null.
     */
    val resumePositionMs: Long
        get() = data?.resumePositionMs ?: 0L

    /**
     * False when data is missing, completed, or converts to zero.
     */
    val canResume: Boolean
        get() = resumePositionMs > 0L
}
