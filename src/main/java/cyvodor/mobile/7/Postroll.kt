package cyvodor.mobile.`7`

import com.google.gson.annotations.SerializedName

/**
 * An absent "count" reads as 0 and an absent "status" reads as false, with no error.
 */
data class Postroll(

    @SerializedName("count")
    val count: Int,
    @SerializedName("status")
    val status: Boolean
)
