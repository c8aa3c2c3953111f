/*
 * Wraps one activepack Data record together with an integer status code.
 */
package cyvodor.mobile.`in`.model.activepack

data class ActivePacks(
    val `data`: Data,
    val statusCode: Int
)
