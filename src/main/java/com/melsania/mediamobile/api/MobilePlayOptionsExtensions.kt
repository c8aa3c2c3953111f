@file:JvmName("MobilePlayOptionsKt")

package com.melsania.mediamobile.api

import com.norbelor.media.internal.obf.options.CorePartnerLogo
import com.norbelor.media.internal.obf.options.CorePlayOptions
import com.norbelor.media.internal.obf.options.ForwardButtonSemantics

/**
 * Internal conversion of the mobile-safe public API options into core platform types.
 */
internal fun MobilePlayOptions.toCorePlayOptions(): CorePlayOptions {
    // isSDKControlled inverts enablePlayerControls, so the default true gives false.
    return CorePlayOptions(
        partnerLogo = partnerLogo?.let {
            // A null partnerLogo stays null here. toCoreOptions differs: it substitutes TOP_LEFT
            // and zero sizes.
            CorePartnerLogo(
                asset = it.asset,
                position = when (it.position) {
                    PartnerLogo.Position.TOP_LEFT -> ForwardButtonSemantics.TOP_LEFT
                    PartnerLogo.Position.TOP_RIGHT -> ForwardButtonSemantics.TOP_RIGHT
                    PartnerLogo.Position.BOTTOM_LEFT -> ForwardButtonSemantics.BOTTOM_LEFT
                    PartnerLogo.Position.BOTTOM_RIGHT -> ForwardButtonSemantics.BOTTOM_RIGHT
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
