/*
 * Removes the allocation's cached span and its resource from the cache, each only while the
 * cleanup job is still active. Any exception is logged rather than thrown, and the finally block
 * resets the span and both flags either way.
 */
package com.melsania.player.core.exo.allocation

import com.norbelor.media.internal.obf.log.Logger

internal class CleanupBlock(
  private val allocation: CacheableAllocation
) {
  suspend fun run() {
    try {
      allocation.currentSpan?.let {
        if (it.isCached && allocation.cleanupJob?.isActive == true) {
          allocation.cache.removeSpan(it)
        }
      }

      allocation.cleanupJob?.let {
        if (it.isActive) {
          allocation.cache.removeResource(allocation.resourceId)
        }
      }
    } catch (e: Exception) {
      Logger.warn("CacheableAllocation", "clear cache error")
      Logger.exception("CacheableAllocation", e)
    } finally {
      allocation.currentSpan = null
      allocation.dataWritten = false
      allocation.dumpDone = false
    }
  }
}
