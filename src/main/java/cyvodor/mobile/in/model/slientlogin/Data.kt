/*
 * Pairs an integer provider id with a query string.
 */
package cyvodor.mobile.`in`.model.slientlogin

data class Data(val providerId: Int, val query: String)
