package com.melsania.mediasdk.internal

import com.melsania.mediasdk.analytics.impl.AccessTokenSetter

/**
 * Sets the access token in [AccessTokenSetter].
 */
internal suspend fun InternalPlayerImpl.applyAccessToken(token: String) {
    // The token is passed through unchanged, with no check or trimming here.
    AccessTokenSetter.setAccessToken(token)
}
