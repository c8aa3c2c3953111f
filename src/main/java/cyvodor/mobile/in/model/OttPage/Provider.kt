/*
 * Gson reads one provider entry of the page JSON into this object, binding each field to its JSON
 * key through SerializedName and filling the nested ClassName, Media, PackageName and Subscription
 * objects the same way.
 */
package cyvodor.mobile.`in`.model.OttPage

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.DetailedModel.Subscription

/**
 * Only appUrl takes a name that differs from its key, url_app.
 */
data class Provider(
    @SerializedName("className")
    val className: ClassName,
    @SerializedName("id")
    val id: String,
    @SerializedName("inPlayer")
    val inPlayer: Boolean,
    @SerializedName("media")
    val media: Media,
    @SerializedName("name")
    val name: String,
    @SerializedName("packageName")
    val packageName: PackageName,
    @SerializedName("subscription")
    val subscription: Subscription,
    @SerializedName("url")
    val url: String,
    @SerializedName("url_app")
    val appUrl: String,
    @SerializedName("url1")
    val url1: String,
    @SerializedName("videoId")
    val videoId: String
)
