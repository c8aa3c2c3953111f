package com.melsania.media3.player.core

/**
 * Internal marker interface; it declares no members for implementers to provide.
 */
internal interface PlayerAdLoaderProvider
