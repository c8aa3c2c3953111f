/*
 * Holds a message, an integer status code and one data record.
 */
package cyvodor.mobile.`in`.model.Voucher

data class Voucher (
  val message: String,
  val statusCode: Int,
  val data: data
)
