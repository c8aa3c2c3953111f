/*
 * Message supplier that joins the group index and time with String.plus; 1 and 30000000 give "AD
 * Group Index : 1 Time : 30000000".
 */
package com.melsania.media3.player.core.exo.ads

internal class SkipAdsAdGroupTimeMessage(private val adGroupIndex: Int, private val adGroupTimeInUs: Long) : () -> String {
    override fun invoke(): String =
        "AD Group Index : "
            .plus(adGroupIndex).plus(" ")
            .plus("Time : ").plus(adGroupTimeInUs)
}
