package com.norbelor.media.internal.obf.options

import com.melsania.mediasdk.api.Environment

/** The core player's configure-time options. */
data class CoreOptions(
    val partnerLogoUrl: Int?,
    val partnerLogoPosition: PartnerLogoPosition,
    val partnerLogoWidth: Int,
    val partnerLogoHeight: Int,
    val partnerLogoHorizontalOffset: Int,
    val partnerLogoVerticalOffset: Int,
    val environment: Environment,
)
