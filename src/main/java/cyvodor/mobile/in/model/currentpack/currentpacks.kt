/*
 * Pairs a Data payload with an integer status code in one immutable value.
 */
package cyvodor.mobile.`in`.model.currentpack

data class currentpacks(
    val data: Data,
    val statusCode: Int
)
