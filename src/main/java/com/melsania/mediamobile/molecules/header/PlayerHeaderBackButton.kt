/*
 * Draws a tappable back icon for a player header that accessibility services announce as a button.
 * The outer Box takes its touch area from PlayerTheme and reacts to clicks with no visual
 * indication, while the centred icon is sized from WatchTheme and tinted from HotstarTheme, so the
 * tap target can be larger than the glyph.
 */
package com.melsania.mediamobile.molecules.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.melsania.mediamobile.atoms.icons.HSFontIcon
import com.melsania.mediamobile.icons.FontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.themes.WatchTheme

/**
 * Only onClick is required; icon and description default to the back arrow and "Back".
 */
@Composable
fun PlayerHeaderBackButton(
    modifier: Modifier = Modifier,
    icon: FontIcon = SoulIcons.arrowBack,
    description: String = "Back",
    onClick: () -> Unit,
) {
    Box(
        modifier = modifier
            .size(PlayerTheme.sizes.iconButtonSize)
            .clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .semantics {
                role = Role.Button
                // Screen readers speak this text, so keep it matching the icon shown.
                contentDescription = description
            },
        contentAlignment = Alignment.Center
    ) {
        HSFontIcon(
            icon = icon,
            size = WatchTheme.sizes.playerControlHeaderIconSize,
            color = HotstarTheme.colors.onImage
        )
    }
}
