package cyvodor.mobile.`in`.model.BrandHubList

/**
 * A brand's texts; no screen reads them.
 */
class Text
