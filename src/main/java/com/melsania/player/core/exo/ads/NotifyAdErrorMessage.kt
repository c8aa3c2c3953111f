/*
 * A singleton supplier of a fixed message for an ad index that does not match within its group.
 */
package com.melsania.player.core.exo.ads

internal object NotifyAdErrorMessage: () -> String {
    override fun invoke() = "Index of Ad in Group doesn't match"
}
