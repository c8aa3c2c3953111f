package com.melsania.mediamobile.molecules.header

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.icons.FontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.util.easeOutSpec

/**
 * Player Header shown at the top of the player.
 *
 * @param visible: Header visibility, player header fade behaviour
 * @param title: Title string
 * @param subtitle: Optional Subtitle string
 * @param animated: Fade and slide transitions if enabled
 * @param offsetEnabled: A slide offset animation effect if enabled
 * @param showBackButton: A back icon in header if enabled
 * @param backIcon: Icon of the back button
 * @param onBackClick: Callback for backIcon tap event
 * @param content: Optional Slot placed before rowContent in the trailing Row, not animated
 * @param rowContent: Optional PlayerTitle trailing Slot(Row) composable
 *
 * */

@Composable
public fun BoxScope.PlayerHeader(
    visible: Boolean,
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    animated: Boolean = true,
    offsetEnabled: Boolean = true,
    showBackButton: Boolean = true,
    backIcon: FontIcon = SoulIcons.arrowBack,
    onBackClick: () -> Unit = {},
    content: @Composable () -> Unit = {},
    rowContent: @Composable RowScope.() -> Unit = {},
) {
    // Offset is 10.dp in pixels at the current density, e.g. 30px at density 3; with offsetEnabled
    // false it is 0, so only the fade runs.
    val slideOffsetX: Int = if (offsetEnabled) LocalDensity.current.run {
        10.dp.roundToPx()
    } else {
        0
    }

    // The negative offset makes the header slide in from the left and out to the left; with
    // animated false it appears and disappears at once.
    val enterTransition: EnterTransition =
        if (animated) {
            // Fade and slide run together; only the fade uses easeOutSpec, while the slide keeps
            // its default spec.
            fadeIn(
                animationSpec = easeOutSpec(
                    durationMillis = 300,
                ),
            ) + slideInHorizontally(initialOffsetX = { -slideOffsetX })
        } else {
            EnterTransition.None
        }
    val exitTransition: ExitTransition =
        if (animated) {
            fadeOut(
                animationSpec = easeOutSpec(
                    durationMillis = 300,
                ),
            ) + slideOutHorizontally(
                targetOffsetX = { -slideOffsetX },
            )
        } else {
            ExitTransition.None
        }

    // The BoxScope receiver is what allows align to pin the header to the top start of the parent
    // box.
    Row(
        modifier = modifier.align(Alignment.TopStart)
            .fillMaxWidth()
            .padding(PlayerTheme.paddings.headerPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Back Button and Title
        AnimatedVisibilityAdapterLPD(
            visible = visible,
            modifier = Modifier.weight(1f),
            enter = enterTransition,
            exit = exitTransition,
        ) {
            // The weighted block takes all width left after the trailing slots, which keep their
            // own width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Without the back button the title starts at the row's start.
                if (showBackButton) {
                    PlayerHeaderBackButton(
                        icon = backIcon,
                        onClick = onBackClick,
                    )
                }

                // The title's weight lets it fill what the back button leaves, so a long title is
                // cut instead of pushing the slots out.
                PlayerHeaderTitle(
                    title = title,
                    subtitle = subtitle,
                    modifier = Modifier
                        .padding(
                            horizontal = WatchTheme.paddings.contentTitlesHorizontalPadding,
                            vertical = WatchTheme.paddings.contentTitlesVerticalPadding,
                        )
                        .weight(1f),
                )
            }
        }

        // Right side - Slots
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Content Slot, not tied to the header animation.

            content.invoke()

            // Only rowContent follows the visible flag; content stays shown even while the header
            // is hidden.
            AnimatedVisibilityAdapterLPD(
                visible = visible,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The inner Row provides the RowScope receiver that rowContent needs.
                    rowContent.invoke(this)
                }
            }
        }
    }
}
