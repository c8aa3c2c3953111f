package cyvodor.mobile.`in`.model.mylist

import com.google.gson.annotations.SerializedName

/** The user's list as the watch-list service returns it. */
data class MyListRes(
    @SerializedName("data")
    val data: Data,
    @SerializedName("statuscode")
    val statuscode: Int
)
