/*
 * Bundles one posts Result with a message string and integer statusCode.
 */
package cyvodor.mobile.`in`.model.posts

data class PostsRes(
    val message: String,
    val result: Result,
    val statusCode: Int
)
