/*
 * Declares an empty helper class that holds no state or behavior.
 */
package cyvodor.mobile.`in`.utils

class VideoAutoPlayHelper {

}
