package com.melsania.media3.player.core.exo.allocation

import kotlin.concurrent.withLock

/**
 * Internal suspend implementation for waiting on the release waiter.
 *
 * Once it completes, marks the wait as done and wakes threads waiting on the lock.
 */
internal suspend fun CacheableAllocator.executeWaitJob() {
  releaseWaiter.await()
  // Wake threads waiting on the lock
  lock.withLock {
    // The flag is set under the lock, so a waiter that checks it before waiting cannot miss the
    // signal.
    isWaitDone = true
    condition.signalAll()
  }
}
