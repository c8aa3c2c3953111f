/*
 * Models a response with a status code, message, nested Data flags and record fields such as group
 * id and phone.
 */
package cyvodor.mobile.`in`.model.groupRes

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys _id and __v onto the properties id and v.
 */
data class GroupRes(
    @SerializedName("data")
    val data: Data,
    @SerializedName("message")
    val message: String,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("createddate")
    val createddate: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("updateddate")
    val updateddate: String,
    @SerializedName("__v")
    val v: Int
)
