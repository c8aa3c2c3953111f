/*
 * A suspendable block that only calls the allocation's dumpToDisk.
 */
package com.melsania.player.core.exo.allocation

internal class DumpBlock(
  private val allocation: CacheableAllocation
) {
  suspend fun run() {
    allocation.dumpToDisk()
  }
}
