/*
 * Deferred log text for an ad prepare failure, naming the group, the ad index and the exception
 * message, which is empty when the exception carries none.
 */
package com.melsania.player.core.exo.ads

import java.io.IOException

internal class HandlePrepareErrorMessage(
    private val adGroupIndex: Int,
    private val adIndexInAdGroup: Int,
    private val exception: IOException
):
    () -> String {
    override fun invoke(): String {
        return "handlePrepareError adGroup $adGroupIndex adIndexInAdGroup $adIndexInAdGroup error ${exception.message ?: ""}"
    }
}
