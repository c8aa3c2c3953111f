/*
 * When pre-rolls fail, logs the throwable and calls applyPreRolls with an empty list.
 */
package com.melsania.player.core.exo

import com.norbelor.media.internal.obf.log.Logger

internal class PreRollErrorHandler constructor(
  private val player: ExoCorePlayerImpl
) : (Throwable) -> Unit {
  override fun invoke(
    it: Throwable
  ) {
    Logger.warning("ExoCorePlayerImpl", "On pre roll Error : $it")
    ExoCorePlayerImpl.applyPreRolls(player, emptyList(), player.okHttpBuilder)
  }
}
