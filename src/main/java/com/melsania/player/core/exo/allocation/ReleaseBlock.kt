/*
 * A suspendable block that only calls the allocation's waitForRelease.
 */
package com.melsania.player.core.exo.allocation

internal class ReleaseBlock(private val allocation: CacheableAllocation) {
  suspend fun run() {
    allocation.waitForRelease()
  }
}
