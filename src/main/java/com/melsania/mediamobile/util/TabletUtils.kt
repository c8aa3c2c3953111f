/*
 * Composable helpers that read composition locals; an unset landscape local counts as landscape,
 * and isPortrait is true only when the local is explicitly false.
 */
package com.melsania.mediamobile.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.melsania.mediamobile.themes.LocalPlayerUiLandscape

@Composable
fun isLandscape(): Boolean = LocalPlayerUiLandscape.current ?: true

@Composable
fun isRtl(): Boolean = LocalLayoutDirection.current == LayoutDirection.Rtl

@Composable
fun isPortrait(): Boolean = LocalPlayerUiLandscape.current == false
