/*
 * Declares no fields; it is not a data class, so instances are equal only by identity.
 */
package cyvodor.mobile.`in`.model.sports

class MiscX
