/*
 * Holds the minimum height used for a heading row's box.
 */
package com.melsania.mediamobile.molecules.sfn

import androidx.compose.ui.unit.dp

object HeadingLabelDefaults {

    val HeadingMinHeight = 46.dp
}
