/*
 * Immutable data class of non-null fields for a posts record: text and media fields, string
 * timestamps, isDeleted as an Int, plus acknowledged and deletedCount.
 */
package cyvodor.mobile.`in`.model.posts

data class Result(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val createddate: String,
    val description: String,
    val isDeleted: Int,
    val link: String,
    val media: String,
    val phone: String,
    val title: String,
    val type: String,
    val updatedAt: String,
    val acknowledged: Boolean,
    val deletedCount: Int
)
