/*
 * Message supplier with two spaces after the colon; index 2 and time 0 give "Skipped Ad-Break :  2
 * Time : 0".
 */
package com.melsania.media3.player.core.exo.ads

internal class SkippedAdBreakMessage(private val adGroupIndex: Int, private val adGroupTimeInUs: Long) : () -> String {
    override fun invoke(): String =
        "Skipped Ad-Break :  "
            .plus(adGroupIndex).plus(" ")
            .plus("Time : ").plus(adGroupTimeInUs)
}
