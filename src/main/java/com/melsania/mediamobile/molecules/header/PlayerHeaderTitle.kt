/*
 * Lays out a header title above an optional subtitle in a top-aligned, start-aligned column, each
 * kept to a single line. The title line is always drawn; the subtitle line appears only when there
 * is visible text.
 */
package com.melsania.mediamobile.molecules.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.melsania.mediamobile.molecules.ellipsis
import com.melsania.mediamobile.themes.HotstarTheme

@Composable
internal fun PlayerHeaderTitle(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The title goes through ellipsis(36) first, and TextOverflow.Ellipsis with maxLines = 1
        // still cuts it if it is too wide for the space.
        Text(
            text = title.ellipsis(36),
            color = HotstarTheme.colors.onImage,
            lineHeight = HotstarTheme.typography.bodyMedium2.lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HotstarTheme.typography.bodyMedium2,
        )

        // A null, empty or whitespace-only subtitle skips the second Text, so the column is one
        // line tall. The check also smart-casts subtitle to non-null for ellipsis.
        if (!subtitle.isNullOrBlank()) {
             Text(
                text = subtitle.ellipsis(36),
                color = HotstarTheme.colors.onImageAlt2,
                lineHeight = HotstarTheme.typography.bodyMedium3.lineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HotstarTheme.typography.bodyMedium3,
            )
        }
    }
}
