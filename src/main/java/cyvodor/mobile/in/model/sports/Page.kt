/*
 * Combines a Body and a Head; Sports wraps exactly one Page.
 */
package cyvodor.mobile.`in`.model.sports

data class Page(val body: Body, val head: Head)
