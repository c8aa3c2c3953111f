/*
 * Immutable record of one Ott entry inside a Plan's otts list, flagging whether it is consumed.
 */
package cyvodor.mobile.`in`.model.subscription

data class Ott(
    val consumed: Boolean,
    val logo: String,
    val name: String,
    val ottId: Int
)
