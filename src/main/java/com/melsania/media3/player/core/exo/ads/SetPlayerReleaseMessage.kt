/*
 * Lambda that returns fixed log text for recording the ad resume position.
 */
package com.melsania.media3.player.core.exo.ads

internal val SetPlayerReleaseMessage = { "Player being released, record Ad resume position" }
