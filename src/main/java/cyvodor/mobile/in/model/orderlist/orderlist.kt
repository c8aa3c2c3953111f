/*
 * Pairs this package's Data records with a message and a status code.
 */
package cyvodor.mobile.`in`.model.orderlist

data class orderlist(
    val data: List<Data>,
    val message: String,
    val statusCode: Int
)
