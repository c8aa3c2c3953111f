/*
 * When pre-rolls succeed, logs the entry count and passes the string-URI pairs unchanged, with the
 * player's okHttpBuilder, to applyPreRolls.
 */
package com.melsania.player.core.exo

import android.net.Uri
import com.norbelor.media.internal.obf.log.Logger
import text.DebugLog

internal class PreRollSuccessHandler constructor(
  private val player: ExoCorePlayerImpl
) : (List<Pair<String, Uri>>) -> Unit {
  override fun invoke(
    preRollsData: List<Pair<String, Uri>>
  ) {
    Logger.debug(
      "ExoCorePlayerImpl", DebugLog.withCount(
        preRollsData.size,
        "on Pre Roll success : "
      )
    )
    ExoCorePlayerImpl.applyPreRolls(player, preRollsData, player.okHttpBuilder)
  }
}
