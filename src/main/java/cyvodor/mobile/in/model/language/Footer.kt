/*
 * Defines an empty type with no fields or behaviour.
 */
package cyvodor.mobile.`in`.model.language

class Footer
