/*
 * Carries the single thumbnail string that each Item holds as its media.
 */
package cyvodor.mobile.`in`.model.sports

data class Media(val thumbnail: String)
