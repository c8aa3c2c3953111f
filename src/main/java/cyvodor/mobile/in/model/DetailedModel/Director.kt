/*
 * Has the same shape as Actor, but its media is a MediaX and its text is a TextX.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Director(
    val id: String,
    val media: MediaX,
    val text: TextX,
    val typeid: Int
)
