/*
 * Outermost value, pairing a Data payload with an integer statusCode.
 */
package cyvodor.mobile.`in`.model.newpacks

data class newpacks(
    val data: Data,
    val statusCode: Int
)
