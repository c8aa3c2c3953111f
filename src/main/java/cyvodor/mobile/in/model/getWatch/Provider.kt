/*
 * Gson-mapped record of one provider entry; each property reads the JSON key named in its
 * @SerializedName.
 */
package cyvodor.mobile.`in`.model.getWatch

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.DetailedModel.Subscription

/**
 * Gson sets fields reflectively, so a key missing from the JSON leaves its non-null property null.
 */
data class Provider(
    @SerializedName("className")
    val className: ClassName,
    @SerializedName("id")
    val id: String,
    @SerializedName("media")
    val media: MediaXX,
    @SerializedName("name")
    val name: String,
    @SerializedName("packageName")
    val packageName: PackageName,
    @SerializedName("subscription")
    val subscription: Subscription,
    @SerializedName("url")
    val url: String,
    @SerializedName("url1")
    val url1: String,
    @SerializedName("videoId")
    val videoId: String
)
