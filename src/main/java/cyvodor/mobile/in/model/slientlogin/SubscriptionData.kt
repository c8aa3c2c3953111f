/*
 * Describes a subscription offer. Gson reads it from JSON, and Parcelize writes it into a Parcel.
 */
package cyvodor.mobile.`in`.model.slientlogin

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON keys mix snake_case and camelCase, so each property names its key. The plans list may
 * be null, and so may any entry in it.
 */
@Parcelize
data class SubscriptionData (
    @SerializedName("box_image") val boxImage : String?,
    @SerializedName("flexiPlanStatus") val flexiPlanStatus : Boolean?,
    @SerializedName("group_name") val groupName : String?,
    @SerializedName("_id") val id : String?,
    @SerializedName("images") val images : List<String>?,
    @SerializedName("other_ott_image") val otherOttImage : List<String>?,
    @SerializedName("plans") val plans : List<Plan?>?,
    @SerializedName("top_ott_image") val topOttImage : List<String>?
):Parcelable
