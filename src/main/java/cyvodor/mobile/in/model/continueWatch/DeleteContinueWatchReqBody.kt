/*
 * Request body naming the continue-watch entry to delete by rail key.
 */
package cyvodor.mobile.`in`.model.continueWatch

import com.google.gson.annotations.SerializedName

data class DeleteContinueWatchReqBody(
    @SerializedName("railKey") val railKey: String
)
