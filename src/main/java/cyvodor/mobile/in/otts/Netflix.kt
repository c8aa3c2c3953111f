/*
 * Declares a class with no body, members or constructor parameters.
 */
package cyvodor.mobile.`in`.otts

class Netflix
