/*
 * Holds a group's id and name, bound to the JSON keys groupId and groupName by Gson.
 */
package cyvodor.mobile.`in`.model.SelectedGroup

import com.google.gson.annotations.SerializedName

data class ImportGrp(
    @SerializedName("groupId") val groupId: String,
    @SerializedName("groupName") val groupName: String
)
