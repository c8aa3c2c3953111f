/*
 * Converts per-play options into the core play options. It copies the partner logo field by field
 * when present and passes the zapping flag through unchanged.
 */
@file:JvmName("MobilePlayOptionsKt")

package com.melsania.mediamobile.api

import com.norbelor.media.internal.obf.options.CorePartnerLogo
import com.norbelor.media.internal.obf.options.CorePlayOptions
import com.norbelor.media.internal.obf.options.PartnerLogoPosition

/**
 * Internal conversion of the mobile-safe public API options into core platform types.
 */
internal fun MobilePlayOptions.toCorePlayOptions(): CorePlayOptions {
    // isSDKControlled is the inverse of enablePlayerControls, so the default of true sends false.
    return CorePlayOptions(
        partnerLogo = partnerLogo?.let {
            // A null partnerLogo stays null here, rather than becoming zeroed fields as in the
            // configure-time conversion.
            CorePartnerLogo(
                asset = it.asset,
                position = when (it.position) {
                    PartnerLogo.Position.TOP_LEFT -> PartnerLogoPosition.TOP_LEFT
                    PartnerLogo.Position.TOP_RIGHT -> PartnerLogoPosition.TOP_RIGHT
                    PartnerLogo.Position.BOTTOM_LEFT -> PartnerLogoPosition.BOTTOM_LEFT
                    PartnerLogo.Position.BOTTOM_RIGHT -> PartnerLogoPosition.BOTTOM_RIGHT
                },
                width = it.size.width,
                height = it.size.height,
                offsetX = it.offset.horizontal,
                offsetY = it.offset.vertical
            )
        },
        enableChannelZapping = enableChannelZapping,
        isSDKControlled = !enablePlayerControls
    )
}
