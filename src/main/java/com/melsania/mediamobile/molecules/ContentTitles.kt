/*
 * Renders a one-line title and, beneath it, either a one-line subtitle or a small spacer, both
 * read from the first text segment of a header item. The String.ellipsis helper shortens the
 * subtitle by character count before Compose applies its own overflow ellipsis.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediasdk.core.bff.models.widget.BffTextHeaderItem

@Composable
fun ContentTitles(
    item: BffTextHeaderItem,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title, empty segment list or null text all fall back to an empty string, so this
        // Text is always composed.
        Text(
            text = item.title?.segments?.firstOrNull()?.text ?: "",
            color = HotstarTheme.colors.onImage,
            lineHeight = HotstarTheme.typography.bodyMedium2.lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = HotstarTheme.typography.bodyMedium2,
        )
        // A null or blank subtitle skips the Text, and the elvis branch adds a space02 Spacer
        // instead; also returns the non-null string, so the Spacer runs only when takeIf gives
        // null.
        item.subTitle?.segments?.firstOrNull()?.text?.takeIf { it.isNotBlank() }?.also {
            // Cut to 36 characters before layout, so even a wide row shows at most 36 characters
            // plus the ellipsis character.
            Text(
                text = it.ellipsis(36),
                color = HotstarTheme.colors.onImageAlt2,
                lineHeight = HotstarTheme.typography.bodyMedium3.lineHeight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HotstarTheme.typography.bodyMedium3
            )
        } ?: Spacer(modifier = Modifier.height(HotstarTheme.spacings.space02))

    }
}

/**
 * Returns the string unchanged when its length is at most maxLength, otherwise the first maxLength
 * characters plus one ellipsis character; for example "abcdef".ellipsis(3) gives "abc…", four
 * characters long.
 */
fun String.ellipsis(maxLength: Int = 1): String {
    val ellipsis = "\u2026"
    return if (length <= maxLength) {
        this
    } else {
        "${take(maxLength)}$ellipsis"
    }
}
