package com.melsania.mediasdk.core.bff.models.feature.polling

import com.norbelor.media.internal.obf.polling.PollingDataMessage

/**
 * PollingData has all polling related information.
 */
data class BffPollingData(
    /**
     * true if polling should be activated, false to deactivate.
     */
    val active: Boolean,
    /**
     * Polling frequency
     */
    val pollingFrequency: Int,
    /**
     * The url to fetch the polling data.
     */
    val pollingUrl: String,
)

/**
 * Copies each field one to one, with no check on the frequency value or the URL.
 */
internal fun PollingDataMessage.toBffPollingData(): BffPollingData {
    return BffPollingData(
        active = active,
        pollingFrequency = pollingFrequency,
        pollingUrl = pollingUrl,
    )
}
