/*
 * Carries one stream record tied to a match by matchId, grouping playback URLs, DRM certificate,
 * CDN and player settings, ordering and status as immutable values.
 */
package cyvodor.mobile.`in`.model.sportsurl

/**
 * As a data class it gets equality, hashCode and copy over every property; none is nullable, and
 * enableQuic and ssaiEnabled are Int, not Boolean.
 */
data class sportsurl(
    val adUrlWithoutDRM: String,
    val bcVideoUrl: String,
    val brightcoveVideoId: String,
    val cdn: String,
    val createdAt: String,
    val daiAssetKey: String,
    val daiSDKType: String,
    val drmCertificateUrl: String,
    val enableQuic: Int,
    val forD11: Boolean,
    val format: String,
    val id: Int,
    val isPrimary: Boolean,
    val language: String,
    val matchId: Int,
    val mediaId: Int,
    val platformType: String,
    val playerType: String,
    val position: Int,
    val ssaiEnabled: Int,
    val ssaiProvider: String,
    val status: Boolean,
    val title: String,
    val url: String
)
