/*
 * Pairs a Data payload with an integer status code.
 */
package cyvodor.mobile.`in`.model.GetHash

data class Hash(
        val data: Data,
        val statusCode: Int
)
