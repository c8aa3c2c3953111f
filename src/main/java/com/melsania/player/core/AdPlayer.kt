/*
 * Exposes read-only ad state to the player, without any control methods.
 */
package com.melsania.player.core

interface AdPlayer {
    val adDuration: Long

    val adId: String

    val isAdPlaying: Boolean
}
