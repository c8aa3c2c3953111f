/*
 * Holds three strings, with each JSON key pinned by SerializedName, so renaming a property keeps
 * its key.
 */
package cyvodor.mobile.`in`.model.DetailedModel

import com.google.gson.annotations.SerializedName

data class MediaXXXX(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("poster")
    val poster: String,
    @SerializedName("thumbnail")
    val thumbnail: String
)
