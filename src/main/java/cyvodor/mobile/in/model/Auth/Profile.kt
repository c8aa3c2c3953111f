/*
 * Five independent Boolean flags named after profile sections, with no default values.
 */
package cyvodor.mobile.`in`.model.Auth

data class Profile(
    val aboutMe: Boolean,
    val basicInfo: Boolean,
    val myexpertise: Boolean,
    val pricingDetails: Boolean,
    val socialMediaLink: Boolean
)
