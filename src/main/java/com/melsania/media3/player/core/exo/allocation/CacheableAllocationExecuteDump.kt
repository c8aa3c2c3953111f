package com.melsania.media3.player.core.exo.allocation

import com.norbelor.media.internal.obf.logging.Logger
import java.util.UUID
import kotlin.concurrent.withLock

/**
 * Internal suspend implementation for dumping the allocation's data to the cache.
 *
 * Moves data from memory to the disk cache; state changes are made under stateLock.
 */
internal suspend fun CacheableAllocation.executeDumpJob() {
  // A released allocation keeps its old state, so the check below returns early.
  stateLock.withLock {
    if (!released) {
      // 2: dumping
      state = 2
    }
  }
  try {
    // Check if we're in correct state
    if (state != 2 || dumpJob?.isActive != true) {
      // Early returns still pass through finally, which sets state 3 and wakes waiters.
      return
    }
    // Generate unique resource key for this cache span
    if (resourceKey.isEmpty()) {
      // Once a key is set, later dumps reuse it.
      resourceKey = UUID.randomUUID().toString()
    }
    dumpLength = data.size
    if (!prepareDump()) {
      return
    }
    // Check if the dump job is still active
    if (dumpJob?.isActive != true) {
      return
    }
    // Start cache write
    currentSpan = cache.startReadWrite(resourceKey, 0, dumpLength.toLong())
    // Check state - ensure span is actually cached
    val span = currentSpan
    if (span == null || !span.isCached || span.file == null) {
      Logger.warn("CacheableAllocation", "unexpected: span not cached in executeDumpJob")
      return
    }
    // Dump under the lock
    stateLock.withLock {
      // If released, nothing is written and data stays in memory.
      if (!released) {
        // Write the entire data block
        byteStore.write(data)
        data = CacheableAllocation.EMPTY_DATA
        isDumped = true
      }
      // Set even when released, so waiters see the dump as finished either way.
      isDumpComplete = true
    }
  } catch (e: Exception) {
    Logger.error(
      "CacheableAllocation",
      "unexpected: dump to disk error"
    )
    Logger.exception("CacheableAllocation", e)
  } finally {
    // 3: dump done, always set, then wake up waiters
    stateLock.withLock {
      state = 3
      stateCondition.signalAll()
    }
  }
}
