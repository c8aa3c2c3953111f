package com.melsania.mediasdk.internal

/**
 * Resolves the remote config for the playback session.
 */
internal suspend fun InternalPlayerImpl.initializePlayer() {
    // Exceptions from resolve are not caught here and reach the caller.
    remoteConfigResolver.resolve()
}
