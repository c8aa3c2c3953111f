/*
 * Declares an empty class that holds no state and has no methods.
 */
package cyvodor.mobile.`in`.otts

class YTFiles {
}
