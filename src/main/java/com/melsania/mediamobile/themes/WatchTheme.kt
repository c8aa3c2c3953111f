/*
 * Gathers the Watch paddings, typography, spaces, sizes and alignments behind one object. Each
 * getter forwards to the current value of its CompositionLocal.
 */
package com.melsania.mediamobile.themes

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import com.melsania.mediamobile.themes.size.LocalWatchAlignments
import com.melsania.mediamobile.themes.size.LocalWatchPaddings
import com.melsania.mediamobile.themes.size.LocalWatchSizes
import com.melsania.mediamobile.themes.size.LocalWatchSpaces
import com.melsania.mediamobile.themes.size.WatchAlignments
import com.melsania.mediamobile.themes.size.WatchPaddings
import com.melsania.mediamobile.themes.size.WatchSizes
import com.melsania.mediamobile.themes.size.WatchSpaces
import com.melsania.mediamobile.themes.typography.LocalWatchTypography
import com.melsania.mediamobile.themes.typography.WatchTypography

/**
 * Nothing is computed here. What a caller gets depends entirely on the nearest providers of the
 * five Watch locals, and how a missing provider behaves is decided where each local is declared.
 */
object WatchTheme {

    val paddings: WatchPaddings
        @Composable
        @ReadOnlyComposable
        get() = LocalWatchPaddings.current

    val typography: WatchTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalWatchTypography.current

    val spaces: WatchSpaces
        @Composable
        @ReadOnlyComposable
        get() = LocalWatchSpaces.current

    val sizes: WatchSizes
        @Composable
        @ReadOnlyComposable
        get() = LocalWatchSizes.current

    val alignments: WatchAlignments
        @Composable
        @ReadOnlyComposable
        get() = LocalWatchAlignments.current

}
