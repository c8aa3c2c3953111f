/*
 * Shows a tappable, single-line label on a rounded track-coloured button that runs onClick when
 * tapped, and animates it in and out as visible changes. The visible flag and both transitions go
 * to AnimatedVisibilityAdapterLPD. Entering fades in over 300 ms while sliding up from a small
 * offset below; exiting fades out while shrinking towards 80% scale.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.util.easeBothSpec
import com.melsania.mediamobile.util.easeOutSpec

/**
 * Applied last in the modifier chain, so tests can find the padded, clickable button node by this
 * tag.
 */
const val TAG_GO_LIVE_BUTTON = "tag_go_live_button"

@Composable
fun GoLiveButton(
    text: String,
    onClick: () -> Unit,
    visible: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(
        horizontal = WatchTheme.paddings.bingeButtonHorizontalPadding,
        vertical = WatchTheme.paddings.goLiveButtonContentVerticalPadding
    ),
) {
    // The offset lambda needs pixels, so the dp distance is converted with the current density; at
    // density 2.5, 10 dp rounds to 25 px.
    val animatedContentSlidePx: Int =
        LocalDensity.current.run { GoLiveEnterSlideDistance.dp.roundToPx() }
    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(
            animationSpec = easeBothSpec(300)) + slideInVertically(
                animationSpec = easeOutSpec(300),
                // slide in from the given distance below
                initialOffsetY = { animatedContentSlidePx }
            ),
        exit = fadeOut(animationSpec = easeBothSpec(300)) +
               scaleOut(
                   animationSpec = easeOutSpec(300),
                   targetScale = 0.8f
               )
    ) {
        // Modifier order matters here: clip comes before background and clickable, so the fill and
        // the touch ripple follow the rounded shape. Padding comes after them, so it only insets
        // the label, and the whole fixed-height area stays coloured and tappable.
        Box(
            modifier = Modifier
                .height(WatchTheme.sizes.bingeButtonHeight)
                .clip(HotstarTheme.shapes.radius03)
                .background(HotstarTheme.colors.track, shape = RectangleShape)
                .clickable{ onClick() }
                .semantics {
                    role = Role.Button
                    // This description is fixed and does not change with the text parameter.
                    contentDescription = "Go Live"
                }
                .padding(contentPadding)
                .testTag(TAG_GO_LIVE_BUTTON),
            contentAlignment = Alignment.Center
        ) {
            // Long labels are cut to one line and end in an ellipsis.
            Text(
                text = text,
                color = HotstarTheme.colors.backgroundInverseAlt,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HotstarTheme.typography.buttonSemiBold3
            )
        }
    }
}

/**
 * Measured in dp and turned into pixels when the composable runs.
 */
private const val GoLiveEnterSlideDistance = 10
