package cyvodor.mobile.`14`

/**
 * With no fields, Gson ignores every key of the object it maps here.
 */
class Footer
