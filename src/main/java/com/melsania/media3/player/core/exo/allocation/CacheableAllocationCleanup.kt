package com.melsania.media3.player.core.exo.allocation

import com.norbelor.media.internal.obf.logging.Logger

/**
 * Internal suspend implementation for cleaning up resources.
 *
 * Performs final cleanup of cached data:
 * 1. Removes span from cache if it exists, while the cleanup job is active
 * 2. Removes resource from cache, while the cleanup job is active
 * 3. Resets the span and dump flags
 */
internal suspend fun CacheableAllocation.executeCleanupJob() {
  try {
    // Remove cached span
    val span = currentSpan
    // Skips removal if the cleanup job was cancelled in the meantime.
    if (span != null && span.isCached && cleanupJob?.isActive == true) {
      cache.removeSpan(span)
    }
    // Remove resource from cache
    if (cleanupJob?.isActive == true) {
      cache.removeResource(resourceKey)
    }
  } catch (e: Exception) {
    // Cache errors are logged and swallowed, so they never reach the caller.
    Logger.warn("CacheableAllocation", "clear cache error")
    Logger.exception("CacheableAllocation", e)
  } finally {
    // Reset all state
    currentSpan = null
    isDumped = false
    isDumpComplete = false
  }
}
