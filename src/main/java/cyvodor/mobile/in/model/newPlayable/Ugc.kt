package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * The user's own state of a playable: where playback resumes.
 */
data class Ugc(
    @SerializedName("startAt") val startAt: String?
)
