/*
 * Holds one OTT provider's id, name, logo and thumbnail images.
 */
package cyvodor.mobile.`in`.model.currentpack

data class CompanyName(
    val logo: String,
    val name: String,
    val ottId: Int,
    val thumbnailBig: String,
    val thumbnailRectangle: String
)
