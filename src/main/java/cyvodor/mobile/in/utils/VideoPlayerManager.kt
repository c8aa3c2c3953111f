/*
 * Declares an empty class with no fields, methods or behavior.
 */
package cyvodor.mobile.`in`.utils

class VideoPlayerManager {

}
