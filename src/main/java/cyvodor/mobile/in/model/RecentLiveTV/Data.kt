/*
 * Gson-mapped record with a channel id, favorites flag, Int type, phone and creation time; each
 * property takes the JSON key named in its SerializedName.
 */
package cyvodor.mobile.`in`.model.RecentLiveTV

import com.google.gson.annotations.SerializedName

/**
 * JSON key "__v" fills property v, while every other key matches its property name.
 */
data class Data(
    @SerializedName("favorites")
    val favorites: Boolean,
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,

    @SerializedName("type")
    val type: Int,

    @SerializedName("phone")
    val phone: String,
    @SerializedName("__v")
    val v: Int
)
