/*
 * Gson model for one element of ListCreatorRes.data, with each property filled from the JSON key
 * named in its SerializedName annotation.
 */
package cyvodor.mobile.`in`.model.ListCreators

import com.google.gson.annotations.SerializedName

/**
 * Some JSON keys differ from their property names: distributor_id, operator_id, _id and __v map to
 * distributorId, operatorId, id and v. All other keys keep their exact spelling and case. Dates
 * and media are read as plain strings.
 */
data class Data(
    @SerializedName("createddate")
    val createddate: String,
    @SerializedName("distributor_id")
    val distributorId: Int,
    @SerializedName("distributorName")
    val distributorName: String,
    @SerializedName("distributorPhone")
    val distributorPhone: String,
    @SerializedName("distributoremail")
    val distributoremail: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("media")
    val media: String,
    @SerializedName("mediaCover")
    val mediaCover: String,
    @SerializedName("operator_id")
    val operatorId: Int,
    @SerializedName("operatorName")
    val operatorName: String,
    @SerializedName("operatorPhone")
    val operatorPhone: String,
    @SerializedName("operatoremail")
    val operatoremail: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("creatorphone")
    val creatorphone: String,
    @SerializedName("updateddate")
    val updateddate: String,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("name")
    val name: String
)
