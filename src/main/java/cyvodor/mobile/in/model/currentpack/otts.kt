/*
 * Describes one ott entry with its consumption state, voucher and help items.
 */
package cyvodor.mobile.`in`.model.currentpack

/**
 * Only previouslyConsumed has a default (false), so a caller may leave it out; every other field
 * must be given.
 */
data class otts(
    val ottId: Int,
    val name: String,
    val logo: String,
    val bg: String,
    val consumed: Boolean,
    val previouslyConsumed: Boolean = false,
    val key: String,
    val transactionId: String,
    val voucherCode: String,
    val text: Text,
    val help: List<help>,
    val links: List<String>,
    val userDisclaimer: String,
    val visibility: Boolean
)
