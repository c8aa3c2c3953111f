/*
 * Callback contract with a single no-argument hook signalling that player time changed.
 */
package com.melsania.player.listeners

interface PlayerTimeChangeListener {
    fun onTimeChanged()
}
