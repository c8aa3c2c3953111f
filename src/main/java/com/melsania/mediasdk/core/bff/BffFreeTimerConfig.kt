/*
 * Immutable timer state: consumed and total time in milliseconds, with an optional expiry in
 * seconds.
 */
package com.melsania.mediasdk.core.bff

import javax.annotation.concurrent.Immutable

@Immutable
data class BffFreeTimerConfig(
    val consumedTimeMs: Long,
    val totalTimeMs: Long,
    val expiresAtSec: Long? = null
) {
    companion object {
        /**
         * Every field is zero here, and expiresAtSec is 0, not null.
         */
        val DEFAULT: BffFreeTimerConfig = BffFreeTimerConfig(
            consumedTimeMs = 0,
            totalTimeMs = 0,
            expiresAtSec = 0
        )
    }
}
