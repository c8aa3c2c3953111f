package cyvodor.mobile.`4`

import com.google.gson.annotations.SerializedName

/**
 * Requires a railKey, which ContinueWatchResume may lack.
 */
data class DeleteContinueWatchReqBody(
    @SerializedName("railKey") val railKey: String
)
