/*
 * Translates the public MobileOptions into the core options type. It maps the environment enum
 * one-to-one and flattens the configured partner logo into separate fields. It reads
 * configuredPartnerLogo rather than the partnerLogo getter, so an unconfigured logo yields a null
 * URL, TOP_LEFT, and zero sizes and offsets instead of the getter's default PartnerLogo.
 */
@file:JvmName("MobileOptionsKt")

package com.melsania.mediamobile.api

import com.melsania.mediasdk.api.Environment as CoreEnvironment
import com.norbelor.media.internal.obf.options.CoreOptions
import com.norbelor.media.internal.obf.options.PartnerLogoPosition

/**
 * Converts MobileOptions to CoreOptions for internal use.
 *
 * Handles empty/default partnerLogo gracefully by using safe defaults.
 */
internal fun MobileOptions.toCoreOptions(): CoreOptions {
    // Map environment
    val coreEnvironment = when (environment) {
        // Exhaustive when: a new Environment value fails compilation until it is mapped here.
        Environment.PRODUCTION -> CoreEnvironment.PRODUCTION
        Environment.PREPROD -> CoreEnvironment.PREPROD
        Environment.UAT -> CoreEnvironment.UAT
    }
    
    // Extract partnerLogo fields with safe defaults
    return CoreOptions(
        partnerLogoUrl = configuredPartnerLogo?.asset,
        partnerLogoPosition = when (configuredPartnerLogo?.position) {
            PartnerLogo.Position.TOP_LEFT -> PartnerLogoPosition.TOP_LEFT
            PartnerLogo.Position.TOP_RIGHT -> PartnerLogoPosition.TOP_RIGHT
            PartnerLogo.Position.BOTTOM_LEFT -> PartnerLogoPosition.BOTTOM_LEFT
            PartnerLogo.Position.BOTTOM_RIGHT -> PartnerLogoPosition.BOTTOM_RIGHT
            // No logo configured: the position falls back to TOP_LEFT, alongside the zero width,
            // height and offsets below.
            null -> PartnerLogoPosition.TOP_LEFT
        },
        partnerLogoWidth = configuredPartnerLogo?.size?.width ?: 0,
        partnerLogoHeight = configuredPartnerLogo?.size?.height ?: 0,
        partnerLogoHorizontalOffset = configuredPartnerLogo?.offset?.horizontal ?: 0,
        partnerLogoVerticalOffset = configuredPartnerLogo?.offset?.vertical ?: 0,
        environment = coreEnvironment
    )
}
