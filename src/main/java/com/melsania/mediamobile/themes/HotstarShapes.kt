/*
 * Names the seven corner shapes that any theme's shape set must supply.
 */
package com.melsania.mediamobile.themes

import androidx.compose.ui.graphics.Shape

interface HotstarShapes {
    val radius00: Shape
    val radius01: Shape
    val radius02: Shape
    val radius03: Shape
    val radius04: Shape
    val radiusTop12Dp: Shape
    val radiusPill: Shape
}
