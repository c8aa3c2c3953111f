package com.melsania.media3.player.core.exo.allocation

/**
 * Internal suspend implementation for releasing the allocation.
 */
internal suspend fun CacheableAllocation.releaseInBackground() {
  // Suspends until awaitRelease returns. Nothing else happens here.
  awaitRelease()
}
