/*
 * Declares an interface with no members for implementers to satisfy.
 */
package cyvodor.mobile.`in`.utils

interface VideoItemProvider {

}
