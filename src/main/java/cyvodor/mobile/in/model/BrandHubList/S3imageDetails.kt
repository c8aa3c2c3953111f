/*
 * Holds the fields of a JSON object read through Gson, with each field mapped from its own JSON
 * name.
 */
package cyvodor.mobile.`in`.model.BrandHubList

import com.google.gson.annotations.SerializedName

/**
 * Gson matches names case by case, so "key" fills key1 and "Key" fills key, independently of each
 * other.
 */
data class S3imageDetails(
    @SerializedName("Bucket")
    val bucket: String,
    @SerializedName("ETag")
    val eTag: String,
    @SerializedName("key")
    val key1: String,
    @SerializedName("Key")
    val key: String,
    @SerializedName("Location")
    val location: String,
    @SerializedName("ServerSideEncryption")
    val serverSideEncryption: String
)
