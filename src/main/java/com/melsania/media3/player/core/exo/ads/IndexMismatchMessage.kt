/*
 * Lambda returning fixed text for an ad index that does not match its group.
 */
package com.melsania.media3.player.core.exo.ads

internal val IndexMismatchMessage = { "Index of Ad in Group doesn't match" }
