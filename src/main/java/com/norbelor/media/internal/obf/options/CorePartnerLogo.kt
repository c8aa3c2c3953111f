package com.norbelor.media.internal.obf.options

/** The partner logo of one play call: a drawable resource, its position, size and offset. */
data class CorePartnerLogo(
    val asset: Int?,
    val position: PartnerLogoPosition,
    val width: Int,
    val height: Int,
    val offsetX: Int,
    val offsetY: Int,
)
