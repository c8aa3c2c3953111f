/*
 * Declares ten icon dimensions, size01 to size10, that each implementation must supply as Dp.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface IconSizes {
    val size01: Dp
    val size02: Dp
    val size03: Dp
    val size04: Dp
    val size05: Dp
    val size06: Dp
    val size07: Dp
    val size08: Dp
    val size09: Dp
    val size10: Dp
}
