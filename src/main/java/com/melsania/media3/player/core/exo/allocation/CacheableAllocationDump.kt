package com.melsania.media3.player.core.exo.allocation

/**
 * Internal suspend implementation for dumping the allocation's data to the cache.
 */
internal suspend fun CacheableAllocation.dumpInBackground() {
  // Suspends until awaitDump returns and adds no work of its own.
  awaitDump()
}
