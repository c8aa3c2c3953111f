/*
 * Holds a status message and an integer status code as one immutable value.
 */
package cyvodor.mobile.`in`.model.profile

data class updateprofile(val message: String, val statusCode: Int)
