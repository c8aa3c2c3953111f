/*
 * Groups the parts of one playable response; Gson fills each field from the JSON key in its
 * SerializedName annotation.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.play.NextReelsEpisodes

data class Data(
    @SerializedName("ads") val ads: Ads,
    @SerializedName("message") val message: Message,
    @SerializedName("nextEpisode") val nextEpisode: NextEpisode?=null,
    @SerializedName("previousEpisode") val prevEpisode: PreviousEpisode?=null,
    @SerializedName("nextReelsEpisodes") val nextReelsEpisodes: List<NextReelsEpisodes>?=ArrayList(),
    @SerializedName("provider") val provider: Provider,
    @SerializedName("text") val text: Text,
    @SerializedName("ugc") val ugc: Ugc,
    @SerializedName("url") val url: Url,
)
