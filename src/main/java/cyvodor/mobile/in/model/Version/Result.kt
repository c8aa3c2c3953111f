/*
 * Carries a force-upgrade flag, a message, an external app URL, a campaign id, and logo and splash
 * image strings.
 */
package cyvodor.mobile.`in`.model.Version

data class Result(
    val forceUpgrade: Boolean,
    val message: String,
    val externalAppURL: String,
    val campaignId: String,
    val operatorLogo: String,
    val splashScreenImage: String
)
