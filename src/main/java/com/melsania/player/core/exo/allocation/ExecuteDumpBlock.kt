/*
 * Writes an allocation's in-memory data into a cache span under the allocation's lock, tracking
 * progress in dumpState. The state becomes 2 only if the allocation is not closed. The write needs
 * state 2, an active dump job and a passing canDump. State 3 and signalAll follow in the finally
 * block, so threads waiting on the condition wake up whatever the outcome.
 */
package com.melsania.player.core.exo.allocation

import com.norbelor.media.internal.obf.log.Logger
import java.util.UUID
import kotlin.concurrent.withLock

internal class ExecuteDumpBlock(private val allocation: CacheableAllocation) {
  suspend fun run() {
    allocation.lock.withLock {
      if (!allocation.closed) {
        // 2: dump in progress
        allocation.dumpState = 2
      }
    }

    try {
      kotlin.run task@{
        if (allocation.dumpState != 2 ||
          allocation.dumpJob?.isActive != true
        ) {
          return@task
        }
        // A missing resourceId gets a fresh random UUID before the span is opened.
        if (allocation.resourceId.isEmpty()) allocation.resourceId = UUID.randomUUID().toString()
        allocation.dumpLength = allocation.data.size
        if (!allocation.canDump()) return@task
        if (allocation.dumpJob?.isActive == true) {
          allocation.currentSpan =
            allocation.cache.startReadWrite(allocation.resourceId, 0, allocation.dumpLength)
          val span = allocation.currentSpan
          if (span != null && span.isCached && span.file != null) {
            allocation.lock.withLock {
              if (!allocation.closed) {
                allocation.chunkWriter.write(allocation.data)
                allocation.data = CacheableAllocation.EMPTY_DATA
                allocation.dataWritten = true
              }
              // This is set even when a closed allocation skipped the write, so dumpDone only
              // means a cached span was reached.
              allocation.dumpDone = true
            }
          } else {
            Logger.warn("CacheableAllocation", "unexpected: span not cached in executeDumpJob")
          }
        }
      }
    } catch (e: Exception) {
      Logger.error("CacheableAllocation", "unexpected: dump to disk error")
      Logger.exception("CacheableAllocation", e)
    } finally {
      markDumpFinished()
    }
  }

  private fun markDumpFinished() {
    allocation.lock.withLock {
      // 3: dump finished, wake up waiters
      allocation.dumpState = 3
      allocation.condition.signalAll()
    }
  }
}
