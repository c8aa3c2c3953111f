/*
 * Shows the tap zone for skipping forward in the player overlay, anchored to the start edge, and
 * keeps a count of forward taps in remembered state. Double taps on the zone, or taps on the
 * button, raise the count when skipping is allowed. Otherwise they fall through to
 * contentClickable. The count goes to both SkipButtonDoubleClickLayout and ForwardButton, and
 * ForwardButton also gets a lambda that resets it to zero.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun Forward(
    unitVisibilityModifier: Modifier,
    seekPreviewEnabled: Boolean,
    isLiveContent: Boolean,
    forwardingLive: Boolean,
    skipConfigEnabled: Boolean,
    skipActionPerformed: (skipMS: Int) -> Unit,
    contentClickable: () -> Unit = {},
    showDebugControls: Boolean,
) {
    // In debug mode no count state is created: the layout gets a fixed count of 0 and an empty
    // box, and both tap paths call contentClickable.
    if (showDebugControls) {
        SkipButtonDoubleClickLayout(
            clickCount = 0,
            alignment = Alignment.CenterStart,
            onDoubleTap = contentClickable,
            onBackgroundClickedAdditional = contentClickable,
            content = {
                Box(modifier = unitVisibilityModifier, contentAlignment = Alignment.CenterEnd) {}
            },
        )
        return
    }

    // Number of consecutive forward taps while skipping is active
    var count by remember { mutableIntStateOf(0) }
    // Keyed on the two flags so the derived state is rebuilt when they change, while count is read
    // inside derivedStateOf and tracked there. For example, with count 0 and forwardingLive false
    // the button is disabled, and after one double tap it is enabled unless the content is live.
    val isForwardEnabled by remember(isLiveContent, forwardingLive) {
        derivedStateOf { (count > 0 || forwardingLive) && !isLiveContent }
    }

    SkipButtonDoubleClickLayout(
        clickCount = count,
        alignment = Alignment.CenterStart,
        onDoubleTap = remember(skipConfigEnabled, contentClickable) {
            {
                // Double taps need only skipConfigEnabled to count.
                if (skipConfigEnabled) {
                    count++
                } else {
                    contentClickable()
                }
            }
        },
        onBackgroundClickedAdditional = contentClickable,
        content = {
            Box(modifier = unitVisibilityModifier, contentAlignment = Alignment.CenterEnd) {
                // The third argument clears count back to 0, and its remember has no keys because
                // it only writes state.
                ForwardButton(
                    isForwardEnabled,
                    count,
                    remember { { count = 0 } },
                    seekPreviewEnabled,
                    skipActionPerformed,
                    remember(forwardingLive, skipConfigEnabled, contentClickable) {
                        {
                            // A button tap counts only when forwardingLive and skipConfigEnabled
                            // are both true, which is stricter than the double-tap rule.
                            if (forwardingLive && skipConfigEnabled) {
                                count++
                            } else {
                                contentClickable()
                            }
                        }
                    },
                )
            }
        },
    )
}
