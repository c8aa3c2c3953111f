/*
 * Shows a rewind control that keeps its own tap count and passes it to RewindButton. In compact
 * layout it shows only a tap area that forwards both layout callbacks to onTap. RewindButton
 * resets the count through onClick and reports changes through onCountChange.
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
fun Rewind(
    modifier: Modifier,
    isEnabled: Boolean,
    isLive: Boolean,
    hasRewindBuffer: Boolean,
    canCountRewind: Boolean,
    onCountChange: (Int) -> Unit,
    onTap: (() -> Unit)? = {},
    isCompact: Boolean
) {

    // Returns before the count state is created, so compact mode never counts and the layout
    // always receives 0.
    if (isCompact) {
        // Compact layout shows no rewind button, only the tap area
        SkipButtonDoubleClickLayout(0, Alignment.CenterEnd, { onTap?.invoke() }, { onTap?.invoke() }) {
            Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {}
        }
        return
    }

    var count by remember { mutableIntStateOf(0) }

    // Keyed on isLive and hasRewindBuffer because the block captures them by value, while count is
    // read as state and tracked. Example: not live, no buffer and count 0 give hidden, and one
    // counted tap makes it visible.
    val canRewind by remember(isLive, hasRewindBuffer) {
        derivedStateOf {
            (count > 0 || hasRewindBuffer) && !isLive
        }
    }
    SkipButtonDoubleClickLayout(
        count,
        Alignment.CenterEnd,
        {
            if (canCountRewind) {
                count += 1
            } else {
                onTap?.invoke()
            }
        },
        { onTap?.invoke() }
    ) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.CenterStart
        ) {
            RewindButton(
                visible = canRewind,
                count = count,
                onClick = { count = 0 },
                isEnabled = isEnabled,
                onCountChange = onCountChange,
                onRewindCountBasedTap = {
                    if (hasRewindBuffer && canCountRewind) {
                        // Counts only when a rewind buffer also exists, whereas the layout
                        // callback above checks canCountRewind alone.
                        count += 1
                    } else {
                        onTap?.invoke()
                    }
                }
            )
        }
    }
}
