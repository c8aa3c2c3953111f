/*
 * Holds one analytics event's viewer, device, location and playback details as a Gson-mapped
 * record, where each property's JSON key comes from its @SerializedName annotation rather than its
 * Kotlin name.
 */
package cyvodor.mobile.`in`.model.analystics

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves the JSON key unchanged, and the key "Partner name" keeps its space
 * and capital. Only partnerName, trackid and event_id are non-null, so a Kotlin caller must always
 * pass them. The other properties accept null, and chromecast becomes 0 when a Kotlin call leaves
 * it out. As a data class, equality and copy() cover every property.
 */
data class ETVFields(
    @SerializedName("age")
    val age: String?,
    @SerializedName("chromecast")
    val chromecast: Int? = 0,
    @SerializedName("city")
    val city: String?,
    @SerializedName("consumption_type")
    val consumptionType: String?,
    @SerializedName("content_provider")
    val contentProvider: String?,
    @SerializedName("content_type")
    val contentType: String?,
    @SerializedName("content_value")
    val contentValue: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("device_brand")
    val deviceBrand: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_model")
    val deviceModel: String?,
    @SerializedName("event_time")
    val eventTime: String?,
    @SerializedName("gender")
    val gender: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("postal_code")
    val postalCode: String?,
    @SerializedName("quality")
    val quality: String?,
    @SerializedName("series_id")
    val seriesId: String?,
    @SerializedName("series_name")
    val seriesName: String?,
    @SerializedName("show_id")
    val showId: String?,
    @SerializedName("show_name")
    val showName: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("state")
    val state: String?,
    @SerializedName("subtitles")
    val subtitles: String?,
    @SerializedName("u_id")
    val uId: String?,
    @SerializedName("value")
    val value: Int?,
    @SerializedName("video_id")
    val videoId: String?,
    @SerializedName("video_language")
    val videoLanguage: String?,
    @SerializedName("video_name")
    val videoName: String?,

    @SerializedName("Partner name")
    val partnerName: String,
    @SerializedName("trackid")
    val trackid: String,

    @SerializedName("event_id")
    val event_id: Int
)
