/*
 * Media for an Actor, holding two strings: a thumbnail and a detail value.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Media(
    val thumbnail: String,
    val detail: String
    )
