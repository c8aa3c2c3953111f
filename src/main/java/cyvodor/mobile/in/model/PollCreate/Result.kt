/*
 * Holds one poll record: topic, four option strings, creator phone, group id, timestamps, an Int
 * deletion flag and a selection status.
 */
package cyvodor.mobile.`in`.model.PollCreate

data class Result(
    val __v: Int,
    val _id: String,
    val createdAt: String,
    val creatorPhone: String,
    val groupId: String,
    val id: String,
    val isDeleted: Int,
    val options1: String,
    val options2: String,
    val options3: String,
    val options4: String,
    val topic: String,
    val updatedAt: String,
    val statusSelection: String
)
