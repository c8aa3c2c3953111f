/*
 * A suspendable block that only calls the allocator's handlePlayerRelease.
 */
package com.melsania.player.core.exo.allocation

internal class NotifyPlayerReleaseBlock(private val allocator: CacheableAllocator) {
  suspend fun run() {
    allocator.handlePlayerRelease()
  }
}
