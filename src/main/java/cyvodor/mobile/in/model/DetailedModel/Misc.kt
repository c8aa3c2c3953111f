/*
 * Groups a playable flag, its message, a duration string and offline-viewing status.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Misc(
    val isPlayable: Boolean,
    val isPlayableMessage: String,
    val duration: String,
    val offlineViewing: OfflineViewing
)
