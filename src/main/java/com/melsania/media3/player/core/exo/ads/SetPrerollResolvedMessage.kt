/*
 * Lambda that returns fixed log text for a resolved preroll.
 */
package com.melsania.media3.player.core.exo.ads

internal val SetPrerollResolvedMessage = { "setPrerollResolved" }
