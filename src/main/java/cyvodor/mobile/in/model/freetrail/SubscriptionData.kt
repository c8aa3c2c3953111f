/*
 * Describes the subscription data inside the free-trial result, with its plans read as Plan
 * objects and several image fields, all filled by Gson.
 */
package cyvodor.mobile.`in`.model.freetrail

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any keep whatever JSON value Gson finds there, with no fixed shape.
 */
data class SubscriptionData(
    @SerializedName("box_image")
    val boxImage: Any?,
    @SerializedName("flexiPlanStatus")
    val flexiPlanStatus: Boolean?,
    @SerializedName("group_name")
    val groupName: String?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("other_ott_image")
    val otherOttImage: List<Any?>?,
    @SerializedName("plans")
    val plans: List<Plan>?,
    @SerializedName("top_ott_image")
    val topOttImage: List<Any?>?
)
