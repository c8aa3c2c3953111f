/*
 * Holds one provider entry that Gson parses from JSON, filling each property from the key named in
 * its SerializedName annotation.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName

/**
 * ClassName, MediaX, PackageNameX and Subscription are parsed as nested objects, while url and
 * url1 are read from two separate JSON keys.
 */
data class ProviderX(
    @SerializedName("className")
    val className: ClassName,
    @SerializedName("id")
    val id: String,
    @SerializedName("inPlayer")
    val inPlayer: Boolean,
    @SerializedName("media")
    val media: MediaX,
    @SerializedName("name")
    val name: String,
    @SerializedName("packageName")
    val packageName: PackageNameX,
    @SerializedName("subscription")
    val subscription: Subscription,
    @SerializedName("url")
    val url: String,
    @SerializedName("url1")
    val url1: String,
    @SerializedName("videoId")
    val videoId: String
)
