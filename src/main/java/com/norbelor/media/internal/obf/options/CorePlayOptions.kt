package com.norbelor.media.internal.obf.options

/** The core player's options for one play call. */
data class CorePlayOptions(
    val partnerLogo: CorePartnerLogo?,
    val enableChannelZapping: Boolean,
    val isSDKControlled: Boolean,
)
