/*
 * Identifies playable content by a content ID string, a numeric type ID and a list of provider ID
 * strings.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName

data class Play(
    @SerializedName("contentId") val contentId: String,
    @SerializedName("typeId") val typeId: Int,
    @SerializedName("providerId") val providerId: List<String>,
)
