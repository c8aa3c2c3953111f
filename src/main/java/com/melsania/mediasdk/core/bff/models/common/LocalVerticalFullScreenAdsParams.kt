/*
 * Player control parameter carrying one required Boolean, enterFullScreen, with no default.
 */
package com.melsania.mediasdk.core.bff.models.common

data class LocalVerticalFullScreenAdsParams(
    val enterFullScreen: Boolean,
) : BffPlayerControlParam()
