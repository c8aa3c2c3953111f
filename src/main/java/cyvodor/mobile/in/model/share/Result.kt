/*
 * Describes one group by its id, image URL, name, type and owner phone number.
 */
package cyvodor.mobile.`in`.model.share

import com.google.gson.annotations.SerializedName

/**
 * Each annotation fixes the JSON key Gson reads, so a field can be renamed without breaking
 * parsing.
 */
data class Result(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("groupImageURL")
    val groupImageURL: String,
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("groupType")
    val groupType: String,
    @SerializedName("ownerPhone")
    val ownerPhone: String
)
