/*
 * Declares a class with nothing but an empty companion object.
 */
package cyvodor.mobile.`in`.utils.vmax

class VmaxVideoAdManager {
    companion object
}
