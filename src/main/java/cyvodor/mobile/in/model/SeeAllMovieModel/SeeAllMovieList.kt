/*
 * Wraps a response's status code and two Data payloads.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

import com.google.gson.annotations.SerializedName

/**
 * The JSON key page fills data, and the key data fills page.
 */
data class SeeAllMovieList(
    @SerializedName("page")
    val data: Data,
    @SerializedName("data")
    val page: Data,
    val statusCode: Int
)
