/*
 * Models the player states exposed to callers; only the error state carries data, a code and a
 * message.
 */
package com.melsania.mediamobile.api

sealed class PlayerState {
    object Initializing : PlayerState()
    object Ready : PlayerState()
    object Playing : PlayerState()
    object Buffering : PlayerState()
    object Paused : PlayerState()
    object Ended : PlayerState()
    data class Error(val code: String, val message: String) : PlayerState()
}
