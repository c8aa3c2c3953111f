/*
 * Draws the player's full-screen toggle button, with the icon and spoken label chosen from
 * isFullScreen. In full screen it shows the portrait icon with the label "Minimize", and otherwise
 * the landscape icon with "Full screen". The outer box handles the click and the button semantics,
 * and the icon inside is centred and tagged with TAG_FULLSCREEN_BUTTON for tests.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import com.melsania.mediamobile.atoms.icons.HSFontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.themes.WatchTheme

@Composable
internal fun FullScreenButton(
    isFullScreen: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val icon = if (isFullScreen) SoulIcons.playerPortrait else SoulIcons.playerLandscape
    val contentDesc = if (isFullScreen) "Minimize" else "Full screen"
    // Padding comes before size and clickable, so the touchable area is exactly iconButtonSize,
    // with the padding outside it.
    val modifier = modifier
        .padding(HotstarTheme.spacings.space01)
        .size(size = PlayerTheme.sizes.iconButtonSize)
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onClick() },
        )
        .semantics {
            // Accessibility services announce the box as a button, read with the label chosen
            // above.
            role = Role.Button
            contentDescription = contentDesc
        }

    Box(
        modifier = modifier,
    ) {
        HSFontIcon(
            icon = icon,
            modifier = Modifier
                .align(Alignment.Center)
                .size(size = WatchTheme.sizes.playerControlHeaderIconSize)
                .testTag(TAG_FULLSCREEN_BUTTON),
            color = HotstarTheme.colors.onImage,
        )
    }
}

/**
 * The tag is placed on the icon, not on the clickable box, so test lookups by this tag find the
 * icon node.
 */
const val TAG_FULLSCREEN_BUTTON = "tag_fullscreen_button"
