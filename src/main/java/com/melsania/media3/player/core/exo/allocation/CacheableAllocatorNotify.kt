package com.melsania.media3.player.core.exo.allocation

/**
 * Internal suspend implementation for notifying about the player's release.
 */
internal suspend fun CacheableAllocator.notifyPlayerRelease() {
  // Suspends until awaitRelease returns and adds no work of its own.
  awaitRelease()
}
