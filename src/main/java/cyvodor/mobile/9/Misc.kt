package cyvodor.mobile.`9`

/**
 * No members; plain class, so instances compare equal only to themselves.
 */
class Misc
