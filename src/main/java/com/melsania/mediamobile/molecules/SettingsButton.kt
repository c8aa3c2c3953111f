/*
 * A settings icon button that tells a tap apart from a long hold by running its own pointer
 * gesture loop rather than a clickable modifier. A press released within the timeout fires
 * onClick, and a press held past it fires onLongClick at that moment, without waiting for the
 * release.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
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
 * Applied to the inner icon, not the outer Box, so tests find the icon node.
 */
const val TAG_SETTINGS_BUTTON = "tag_settings_button"

/**
 * @param icon can be changed for settings CTA
 * @param onClick will be called on single tap
 * @param onLongClick will be called on long press
 * @param longPressTimeoutMs for long press timing, defaults to 3 sec
 */
@Composable
fun SettingsButton(
    modifier: Modifier = Modifier,
    icon: FontIcon = SoulIcons.settings,
    onClick: () -> Unit = {},
    onLongClick: (() -> Unit)? = null,
    longPressTimeoutMs: Long = DEFAULT_SFN_LONG_PRESS_DURATION_MS,
    contentDescription: String = DEFAULT_SETTINGS_DESCRIPTION
) {
    Box(
        modifier = modifier
            .padding(HotstarTheme.spacings.space01)
            .size(PlayerTheme.sizes.iconButtonSize)
            .pointerInput(onClick, onLongClick, longPressTimeoutMs) {
                // The pointerInput keys restart this loop whenever a callback or the timeout
                // changes. Consuming the first down keeps parent handlers from reacting to it.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    down.consume()

                    try {
                        // With the default 3000 ms, a release at 2900 ms returns here as a click,
                        // while holding past 3000 ms throws the timeout exception below.
                        val upEvent = withTimeout(longPressTimeoutMs) {
                            waitForUpOrCancellation() // Up event within time limit
                        }

                        // If Up event is not null, it's a normal click
                        if (upEvent != null) {
                            // A null result means the gesture was cancelled, for example by being
                            // consumed elsewhere, so neither callback runs.
                            upEvent.consume()
                            onClick() // Call normal click
                        }
                    } catch (e: PointerEventTimeoutCancellationException) {
                        // Long press detected
                        onLongClick?.invoke()

                        // Wait for finger lift to complete long press interaction
                        val longPressUp = waitForUpOrCancellation()
                        // A null onLongClick still swallows the whole hold, and this release is
                        // consumed as well.
                        longPressUp?.consume()
                    }
                }
            }
            .semantics(mergeDescendants = false) {
                // Gives accessibility services a labelled button role, because the raw pointer
                // handler adds no semantics of its own.
                role = Role.Button
                this.contentDescription = contentDescription
            }
    ) {
        // The icon is centred inside the padded, fixed-size touch area.
        HSFontIcon(
            modifier = Modifier
                .align(Alignment.Center)
                .size(WatchTheme.sizes.playerControlHeaderIconSize)
                .testTag(TAG_SETTINGS_BUTTON),
            icon = icon,
            color = HotstarTheme.colors.onImage
        )
    }
}

private const val DEFAULT_SETTINGS_DESCRIPTION = "Settings"
/**
 * The default hold time of 3 seconds.
 */
const val DEFAULT_SFN_LONG_PRESS_DURATION_MS = 3000L
