/*
 * Carries detail, thumbnail and page logo strings, all three non-nullable.
 */
package cyvodor.mobile.`in`.model.SeeAllMovieModel

data class MediaXX(
    val detail: String,
    val thumbnail: String,
    val pageOTTLogo: String
)
