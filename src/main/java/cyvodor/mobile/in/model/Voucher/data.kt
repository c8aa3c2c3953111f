/*
 * Groups distributor and operator ids, a Long id and an operator name.
 */
package cyvodor.mobile.`in`.model.Voucher

data class data (
  val distributorId:Int,
  val operatorId:Int,
  val id:Long,
  val bboperator_name:String
)
