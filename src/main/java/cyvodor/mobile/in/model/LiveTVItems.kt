/*
 * Holds one live TV entry decoded from JSON, with each SerializedName tying a property to its key.
 * Both "_id" and "id" are kept as separate strings, and "__v" is exposed as v. The nested link,
 * media, provider list and text use the Link, MediaX, ProviderX and TextX types.
 */
package cyvodor.mobile.`in`.model

import com.google.gson.annotations.SerializedName

/**
 * isDeleted is carried as an Int flag rather than a Boolean, and sequence is a plain Int.
 */
data class LiveTVItems(
    @SerializedName("categoryId")
    val categoryId: Int,
    @SerializedName("createdAt")
    val createdAt: String,
    @SerializedName("_id")
    val _id: String,
    @SerializedName("id")
    val id: String,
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
    val v: Int
)
