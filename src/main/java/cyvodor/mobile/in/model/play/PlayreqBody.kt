/*
 * Carries the values of a JSON object whose keys Gson takes from @SerializedName; the content,
 * provider and text fields are optional and default to null, while device, phone, subscription and
 * type must be given.
 */
package cyvodor.mobile.`in`.model.play

import com.google.gson.annotations.SerializedName
import cyvodor.mobile.`in`.model.DetailedModel.Provider
import cyvodor.mobile.`in`.model.DetailedModel.TextXX

/**
 * userAgent defaults to the http.agent system property, read when the object is built, so it is
 * null when that property is unset.
 */
data class PlayreqBody(
    @SerializedName("contentId")
    val contentId: String? = null,
    @SerializedName("sudoContentId")
    val sudoContentId: String? = null,
    @SerializedName("device")
    val device: String,
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("hasSubscription")
    val hasSubscription: Boolean,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("providerIdDetails")
    val providerIdDetails: List<Provider>? = null,
    @SerializedName("contentTextDetails")
    val contentTextDetails: TextXX? = null,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeid")
    val typeid: String,
    @SerializedName("identifier")
    val identifier: String = "3",
    @SerializedName("pageId")
    val pageId: String = "0",
    @SerializedName("userAgent")
    val userAgent: String? = System.getProperty("http.agent")

)
