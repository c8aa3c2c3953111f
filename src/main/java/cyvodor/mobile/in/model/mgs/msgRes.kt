/*
 * Pairs a message string with a result string in one immutable value.
 */
package cyvodor.mobile.`in`.model.mgs

data class msgRes(
    val message: String,
    val result: String
)
