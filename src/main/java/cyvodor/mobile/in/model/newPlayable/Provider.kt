/*
 * Gson maps this from JSON: a provider's id, name, logo, url, contentId and a nested PackageName
 * object, with an optional videoId.
 */
package cyvodor.mobile.`in`.model.newPlayable

import com.google.gson.annotations.SerializedName

/**
 * Only videoId is nullable and defaults to null when built in code.
 */
data class Provider(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logo")
    val logo: String,
    @SerializedName("packageName")
    val packageName: PackageName,
    @SerializedName("url")
    val url: String,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("videoId")
    val videoId: String? = null,
)
