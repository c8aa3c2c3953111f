package com.melsania.player.core.exo

import kotlinx.coroutines.delay

/**
 * Waits for the configured delay before the player is reloaded.
 */
internal suspend fun ExoCorePlayerImpl.mayApplyDelayBeforePlayerReload() {
  // Suspends cancellably for reloadDelayMillis; zero or negative returns immediately.
  delay(
    timeMillis = config.analyticsConfig.reloadDelayMillis()
  )
}
