/*
 * Holds five strings that Gson fills from the JSON keys of the same names. The Kotlin types are
 * non-null, but Gson does not check this, so a missing key can still leave a null.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Media(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("ottLogo")
    val ottLogo: String,
    @SerializedName("pageOTTLogo")
    val pageOTTLogo: String,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
