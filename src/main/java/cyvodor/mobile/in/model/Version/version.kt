/*
 * Wraps one version Result together with an integer status code.
 */
package cyvodor.mobile.`in`.model.Version

data class version(
    val result: Result,
    val statusCode: Int
)
