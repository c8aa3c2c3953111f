/*
 * Awaits the allocator's releaseWaiter, then under its lock sets released and signals all
 * condition waiters.
 */
package com.melsania.player.core.exo.allocation

import kotlin.concurrent.withLock

internal class WaitBlock(
  private val allocator: CacheableAllocator,
) {
  suspend fun run() {
    allocator.releaseWaiter.await()
    allocator.lock.withLock {
      allocator.released = true
      allocator.condition.signalAll()
    }
  }
}
