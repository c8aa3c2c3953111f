/*
 * Hands the access token from the config holder to AccessTokenSetter, inside a coroutine.
 */
package com.melsania.mediasdk.analytics.impl

import com.norbelor.media.internal.obf.config.ConfigHolder

internal suspend fun startAccessTokenSetup(
    config: ConfigHolder
) {
    AccessTokenSetter.setAccessToken(config.accessToken())
}
