package cyvodor.mobile.`in`.model.usercontent

/**
 * A user's content list as ProfileViewModel.getUserContent receives it; no screen reads its fields.
 */
class UserContent
