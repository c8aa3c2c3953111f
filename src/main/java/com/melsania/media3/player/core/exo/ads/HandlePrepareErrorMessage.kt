/*
 * Message supplier for a prepare error on one ad. The exception's message is read only when the
 * supplier is invoked, so an IOException without a message prints null in that slot.
 */
package com.melsania.media3.player.core.exo.ads

import java.io.IOException

internal class HandlePrepareErrorMessage(
    private val adGroupIndex: Int,
    private val adIndexInAdGroup: Int,
    private val exception: IOException,
) : () -> String {
    override fun invoke(): String =
        "handlePrepareError adGroup $adGroupIndex adIndexInAdGroup $adIndexInAdGroup error ${exception.message}"
}
