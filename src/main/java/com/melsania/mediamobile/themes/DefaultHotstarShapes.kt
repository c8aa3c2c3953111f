/*
 * Holds the default corner shapes behind HotstarShapes: five preset radii come from CornerShapes,
 * and two are built here.
 */
package com.melsania.mediamobile.themes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import unnamed.CornerShapes

/**
 * RoundedCornerShape(100) sets each corner to 100 percent of the smaller side. Compose scales
 * overlapping corners down, so the ends come out fully round.
 */
@Immutable
internal data class DefaultHotstarShapes(
    override val radius00: Shape = CornerShapes.radius00,
    override val radius01: Shape = CornerShapes.radius01,
    override val radius02: Shape = CornerShapes.radius02,
    override val radius03: Shape = CornerShapes.radius03,
    override val radius04: Shape = CornerShapes.radius04,
    override val radiusTop12Dp: Shape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp),
    override val radiusPill: Shape = RoundedCornerShape(100)
) : HotstarShapes
