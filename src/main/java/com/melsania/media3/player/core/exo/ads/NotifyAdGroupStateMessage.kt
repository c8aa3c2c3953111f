/*
 * Message supplier pairing an ad group with an event type; the event's name property is read when
 * the supplier is invoked.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.adevent.AdEventType

internal class NotifyAdGroupStateMessage(private val adGroup: Int, private val event: AdEventType) : () -> String {
    override fun invoke(): String =
        "notifyAdGroupState adGroup: $adGroup, adEventType: ${event.name}"
}
