/*
 * Describes one provider entry with media, two URL strings and a Subscription, and Page holds a
 * list of these.
 */
package cyvodor.mobile.`in`.model.DetailedModel

data class Provider(
    val id : Int,
    val media : MediaXXX,
    val name: String,
    val url:String,
    val url1 :String,
    val inPlayer: Boolean,
    val subscription: Subscription
)
