/*
 * One video record with ISO 639-1 language and ISO 3166-1 country codes, and its publish time kept
 * as text.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Trailer(
    val id: String,
    val iso_3166_1: String,
    val iso_639_1: String,
    val key: String,
    val name: String,
    val official: Boolean,
    val published_at: String,
    val site: String,
    val size: Int,
    val type: String
)
