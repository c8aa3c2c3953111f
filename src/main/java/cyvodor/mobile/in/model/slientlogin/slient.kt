/*
 * Wraps a list of Data entries together with an integer status code.
 */
package cyvodor.mobile.`in`.model.slientlogin

data class slient(val data: List<Data>, val statusCode: Int)
