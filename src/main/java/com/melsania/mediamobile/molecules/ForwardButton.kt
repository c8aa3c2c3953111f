/*
 * Draws the player's forward-skip control: a fixed-size tappable box whose content is a row
 * holding the skip-seconds number and the forward icon, aligned to the box's end. Taps go straight
 * to onClick. The seconds count and the completion and progress callbacks go to SkipNumber.
 * Visibility, the icon resource and 300 ms ease-out fade transitions go to SkipButton.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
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
 * Set on the inner row, not on the clickable box, so tests locate the number and icon group.
 */
const val TAG_FORWARD_BUTTON: String = "tag_button_forward"

@Composable
fun ForwardButton(
    isVisible: Boolean,
    skipSeconds: Int,
    onSkipComplete: () -> Unit,
    showButton: Boolean = true,
    onSkipProgress: (Int) -> Unit,
    onClick: () -> Unit
) {
    // The box fixes the tap target size. indication = null removes visual press feedback.
    // mergeDescendants makes the whole control read as one button to accessibility services.
    Box(
        modifier = Modifier
            .size(PlayerTheme.sizes.playerButtonTapSize)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                role = Role.Button
                // When not visible the description is empty, so no label is announced, yet the box
                // stays clickable because clickable is applied unconditionally.
                contentDescription = if (isVisible) "Forward" else ""
            },

        ) {
        // Converts -20.dp to a Float pixel value using the current density; at density 2.0 this
        // gives -40f.
        val xOffset = with(LocalDensity.current) { (-20.dp).toPx() }
        // Aligned to the box's end and then shifted left by the theme's skipButtonOffsetX.
        Row(
            modifier = Modifier
                .testTag(TAG_FORWARD_BUTTON)
                .align(Alignment.CenterEnd)
                .offset(x = -PlayerTheme.paddings.skipButtonOffsetX),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Placed first in the Row, so the number sits to the left of the icon.
            SkipNumber(skipSeconds, xOffset, onSkipComplete, onSkipProgress)
            // fadeIn starts from alpha 0 over 300 ms, and fadeOut also takes 300 ms; showButton is
            // forwarded unchanged.
            SkipButton(
                isVisible,
                skipSeconds,
                R.raw.playback_forward,
                fadeIn(
                    animationSpec = easeOutSpec(durationMillis = 300),
                    initialAlpha = 0f
                ),
                fadeOut(animationSpec = easeOutSpec(durationMillis = 300)),
                showButton,
            )
        }
    }
}
