/*
 * Suspends for subtitleConfig.delayMillis; a zero or negative value returns immediately.
 */
package com.melsania.media3.player.core.exo

import kotlinx.coroutines.delay

internal suspend fun ExoCorePlayerImpl.mayApplyDelayBeforePlayerReload() {
    delay(config.subtitleConfig.delayMillis)
}
