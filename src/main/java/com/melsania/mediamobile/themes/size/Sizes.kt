/*
 * Declares a numbered scale of twenty-one Dp sizes, size00 through size20. Their actual values
 * come entirely from each implementation, and an implementation must define all twenty-one.
 */
package com.melsania.mediamobile.themes.size

import androidx.compose.ui.unit.Dp

interface Sizes {
    val size00: Dp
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
    val size11: Dp
    val size12: Dp
    val size13: Dp
    val size14: Dp
    val size15: Dp
    val size16: Dp
    val size17: Dp
    val size18: Dp
    val size19: Dp
    val size20: Dp
}
