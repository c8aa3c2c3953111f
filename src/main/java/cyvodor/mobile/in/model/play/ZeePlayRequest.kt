/*
 * Immutable value holder grouping phone, URL, type, device identifiers and a subscription flag.
 */
package cyvodor.mobile.`in`.model.play

data class ZeePlayRequest(
    val phone: String,
    val zee5Url: String,
    val typeId: String,
    val device: String,
    val identifier: String,
    val deviceId: String,
    val hasSubscription: Boolean,
)
