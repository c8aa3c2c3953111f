/*
 * Declares a class whose companion object currently has no members.
 */
package cyvodor.mobile.`in`.eventanalytic

class EventConstant {
    companion object
}
