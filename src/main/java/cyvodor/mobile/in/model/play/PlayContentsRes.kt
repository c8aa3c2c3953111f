/*
 * Top-level Gson model of a play response, where each field maps one JSON key to a nested model
 * and only ads is typed to allow null.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.vmax.VmaxAds

data class PlayContentsRes(
    @SerializedName("message")
    val message: Message,
    @SerializedName("provider")
    val provider: Provider,
    @SerializedName("text")
    val text: Text,
    @SerializedName("ugc")
    val ugc: Ugc,
    @SerializedName("url")
    val url: Url,
    @SerializedName("nextEpg")
    val nextEpg: NextEpg,
    @SerializedName("ads")
    val ads: VmaxAds?
)
