/*
 * Bundles one profile Result with a message string and integer statusCode.
 */
package cyvodor.mobile.`in`.model.profile

data class profile(
    val message: String,
    val result: Result,
    val statusCode: Int
)
