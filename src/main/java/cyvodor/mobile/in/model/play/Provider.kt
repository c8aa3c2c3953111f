/*
 * Gson-mapped provider record with a numeric id, logo and url strings, a name, and nested
 * per-platform package names.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

data class Provider(
    @SerializedName("id")
    val id: Int,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("packageName")
    val packageName: PackageName,
    @SerializedName("url")
    val url: String,
    @SerializedName("name")
    val name: String
)
