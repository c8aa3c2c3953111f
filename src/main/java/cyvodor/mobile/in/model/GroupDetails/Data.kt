package cyvodor.mobile.`in`.model.GroupDetails

import com.google.gson.annotations.SerializedName

/**
 * The channel fields that the channel form reads; statusCode is the update's own result.
 */
data class Data(
    val media: String?,
    val name: String,
    val description: String,
    val category: String,
    val type: String,
    @SerializedName("public")
    val isPublic: Boolean,
    @SerializedName("default")
    val isDefault: Boolean,
    val totalUser: Int,
    val statusCode: Int
) {
    fun getPublic(): Boolean = isPublic

    fun getDefault(): Boolean = isDefault
}
