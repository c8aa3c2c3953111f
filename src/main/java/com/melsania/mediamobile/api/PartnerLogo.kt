package com.melsania.mediamobile.api

import androidx.annotation.DrawableRes

/**
 * Partner logo shown on the player: an optional drawable anchored to a corner, with an offset
 * and a size.
 */
data class PartnerLogo(
    /** Drawable resource to render, or null for none. */
    @param:DrawableRes val asset: Int? = null,

    /** Corner the logo is anchored to. */
    val position: Position = Position.TOP_LEFT,

    /** Offset from [position]. */
    val offset: Offset = Offset(),

    /** Rendered size. */
    val size: Size = Size(),
) {
    /**
     * Same four corners as LogoPosition, but a separate type, so values need explicit mapping.
     */
    enum class Position { TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT }

    data class Offset(
        val horizontal: Int = 0,
        val vertical: Int = 0,
    )

    /**
     * Size() with no arguments is 0 by 0.
     */
    data class Size(
        val width: Int = 0,
        val height: Int = 0,
    )
}
