/*
 * Draws the rewind button as a fixed-size tap area with no ripple that forwards every tap to
 * onRewindCountBasedTap. Inside is a row with the animated SkipButton icon and a SkipNumber for
 * the tap count. The visible flag drives both the icon and the accessibility description. Count
 * resets and updates flow out only through SkipNumber.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.easeOutSpec
import com.melsania.mediasdk.mobile.fused.R

/**
 * Test tag set on the inner Row, so UI tests find the icon row rather than the outer tap area.
 */
internal const val TAG_REWIND_BUTTON = "tag_button_rewind"

@Suppress("LongParameterList")
@Composable
internal fun RewindButton(
    visible: Boolean,
    count: Int,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    onCountChange: (Int) -> Unit,
    onRewindCountBasedTap: () -> Unit,
    contentDescription: String? = "Rewind"
) {

    // Remembered so the clickable keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }

    Box(
        modifier = Modifier
            .height(PlayerTheme.sizes.playerButtonTapSize)
            .width(PlayerTheme.sizes.playerButtonTapSize)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onRewindCountBasedTap() }
            )
            .semantics(mergeDescendants = true) {
                // Merged with descendants so the whole tap area reads as one Button, and a null
                // contentDescription becomes an empty string through orEmpty.
                role = Role.Button
                // Hidden button exposes no description
                this.contentDescription = if (!visible) "" else contentDescription.orEmpty()
            }

    ) {

        Row(
            modifier = Modifier
                .testTag(TAG_REWIND_BUTTON)
                .align(Alignment.CenterStart)
                .offset(
                    x = PlayerTheme.paddings.skipButtonOffsetX
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fades in and out with the same easeOutSpec(300). autoPlay follows isEnabled, so a
            // disabled button still fades but gets autoPlay set to false.
            SkipButton(
                isVisible = visible,
                clickCount = count,
                rawRes = R.raw.playback_rewind,
                enter = fadeIn(
                    animationSpec = easeOutSpec(300)
                ),
                exit = fadeOut(animationSpec = easeOutSpec(300)),
                autoPlay = isEnabled
            )
            // Converts 20dp to pixels with the current density because toPx yields a pixel Float.
            // At density 2.0 this is 40f.
            val numberVerticalOffsetPx = with(LocalDensity.current) { 20.dp.toPx() }
            // onClick is wired here as onReset, not to the tap area, so in Rewind the count
            // returns to 0 only when SkipNumber calls it. onCountChange is passed on as
            // onUpdatePlayer.
            SkipNumber(
                clickCount = count,
                initialOffset = numberVerticalOffsetPx,
                onReset = onClick,
                onUpdatePlayer = onCountChange
            )
        }
    }

}
