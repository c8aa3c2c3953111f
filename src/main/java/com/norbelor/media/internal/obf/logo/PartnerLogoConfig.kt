package com.norbelor.media.internal.obf.logo

import android.graphics.drawable.Drawable

/** A loaded partner logo and where and how large the player draws it. */
data class PartnerLogoConfig(
    val drawable: Drawable,
    val alignment: LogoAlignment,
    val size: PartnerLogoSize,
    val offset: LogoOffset,
    val partnerLogoDefaultSize: Int,
    val partnerLogoMaxSizeOnUi: Int,
    val partnerMaxLogoBitmapSize: Int,
    val partnerLogoMaxFileSizeKb: Int,
)
