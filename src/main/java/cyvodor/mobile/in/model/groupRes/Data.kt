/*
 * Carries four boolean flags read from JSON keys of the same names, with SerializedName pinning
 * each key even if a property is renamed.
 */
package cyvodor.mobile.`in`.model.groupRes

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("isChannelOwner")
    val isChannelOwner: Boolean,
    @SerializedName("isChannelUser")
    val isChannelUser: Boolean,
    @SerializedName("isFollowing")
    val isFollowing: Boolean,
    @SerializedName("isOwnCreator")
    val isOwnCreator: Boolean
)
