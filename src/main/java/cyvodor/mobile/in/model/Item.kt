/*
 * Gson model of one content entry: ids, category, channel, language, ordering and deletion flags,
 * nested visibility, misc, link, media, text, provider and paging objects, and the dai strings.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

import cyvodor.mobile.`in`.model.subscription.Visiblity

/**
 * Gson matches keys case-sensitively, so "typeid" (a Number) and "typeId" (an Int) fill separate
 * fields, as do "_id" and "id"; "__v" is read into v. Gson sets fields by reflection, so a key
 * missing from the JSON can leave a non-null field null.
 */
data class Item(
    @SerializedName("typeid")
    val typeid: Number,
    @SerializedName("visiblity")
    val visiblity: Visiblity,
    @SerializedName("misc")
    val misc: Misc,
    @SerializedName("videoId")
    val videoId: String,
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("channelId")
    val channelId: String,
    @SerializedName("isDeleted")
    val isDeleted: Int,
    @SerializedName("lang")
    val lang: String,
    @SerializedName("link")
    val link: Link,
    @SerializedName("media")
    val media: MediaX,
    @SerializedName("provider")
    val provider: List<ProviderX>,
    @SerializedName("sequence")
    val sequence: Int,
    @SerializedName("text")
    val text: TextX,
    @SerializedName("typeId")
    val typeId: Int,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("styleId")
    val styleId: Int,
    @SerializedName("show_id")
    val show_id: Int,
    @SerializedName("content_provider_id")
    val content_provider_id: Int,
    @SerializedName("episode_id")
    val episode_id: Int,
    @SerializedName("dai")
    val dai: String,
    @SerializedName("pages")
    val pages: Pages,
    @SerializedName("dai_session_id")
    val dai_session_id: String
)
