package cyvodor.mobile.`44`

/**
 * No properties, so equality is by reference, not by value.
 */
class Footer
