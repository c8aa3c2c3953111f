package com.norbelor.media.internal.obf.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.norbelor.media.internal.obf.logo.LogoAlignment
import com.norbelor.media.internal.obf.logo.PartnerLogoConfig

/** Draws the partner logo in its corner of the player; nothing when there is no logo. */
@Composable
fun BoxScope.PartnerLogoOverlay(config: PartnerLogoConfig?) {
    config ?: return
    val image = remember(config.drawable) { config.drawable.toBitmap().asImageBitmap() }
    val width = (if (config.size.width > 0) config.size.width else config.partnerLogoDefaultSize)
        .coerceAtMost(config.partnerLogoMaxSizeOnUi)
    val height = (if (config.size.height > 0) config.size.height else config.partnerLogoDefaultSize)
        .coerceAtMost(config.partnerLogoMaxSizeOnUi)
    val (alignment, xSign, ySign) = when (config.alignment) {
        LogoAlignment.TOP_LEFT -> Triple(Alignment.TopStart, 1, 1)
        LogoAlignment.TOP_RIGHT -> Triple(Alignment.TopEnd, -1, 1)
        LogoAlignment.BOTTOM_LEFT -> Triple(Alignment.BottomStart, 1, -1)
        LogoAlignment.BOTTOM_RIGHT -> Triple(Alignment.BottomEnd, -1, -1)
    }
    Image(
        bitmap = image,
        contentDescription = null,
        modifier = Modifier
            .align(alignment)
            .offset((xSign * config.offset.horizontal).dp, (ySign * config.offset.vertical).dp)
            .size(width.dp, height.dp),
    )
}
