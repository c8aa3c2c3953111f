/*
 * An empty interface that declares no callbacks of its own.
 */
package com.melsania.media3.player.core.listeners

interface RawPlayerListener
