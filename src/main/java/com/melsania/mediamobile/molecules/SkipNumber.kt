/*
 * Shows a counter of clickCount times ten that fades in while sliding from initialOffset to zero,
 * holds, then fades out and calls onReset. Two remembered Animatables drive the horizontal offset
 * and the alpha. A LaunchedEffect keyed on clickCount restarts the sequence whenever the count
 * changes, cancelling any run in progress.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.IntOffset
import com.melsania.mediamobile.animations.safeAnimateTo
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.easeOutSpec
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

@Composable
fun SkipNumber(
    clickCount: Int,
    initialOffset: Float,
    onReset: () -> Unit,
    onUpdatePlayer: (Int) -> Unit
) {
    // There is no key, so a later initialOffset does not rebuild this Animatable; the effect snaps
    // to the current value instead.
    val offsetAnimatable = remember {
        Animatable(
            initialValue = initialOffset
        )
    }
    val alphaAnimatable = remember {
        Animatable(
            initialValue = 0f
        )
    }

    if (clickCount > 0) {
        // For example, a clickCount of 3 displays 30.
        Text(
            text = (clickCount * 10).toString(),
            modifier = Modifier
                .offset { IntOffset(offsetAnimatable.value.toInt(), 0) }
                .alpha(alphaAnimatable.value),
            color = HotstarTheme.colors.onImage,
            style = PlayerTheme.typography.skipNumberTextStyle
        )
    }

    LaunchedEffect(clickCount) {
        if (clickCount > 0) {
            // Snapping first restarts the sequence from invisible at initialOffset, even if the
            // previous run stopped mid-animation.
            alphaAnimatable.snapTo(0f)
            offsetAnimatable.snapTo(initialOffset)
            // Each new positive clickCount calls onUpdatePlayer(1) once.
            onUpdatePlayer(1)

            // Fade in and slide into place at the same time
            val alpha = async {
                alphaAnimatable.safeAnimateTo(1f, easeOutSpec(150))
            }
            val offset = async {
                offsetAnimatable.safeAnimateTo(0f, easeOutSpec(150))
            }
            // Awaiting both animations makes the 500 ms hold start only after the two 150 ms
            // animations have finished.
            alpha.await()
            offset.await()
            delay(500)

            alphaAnimatable.safeAnimateTo(0f, easeOutSpec(50))
            // The offset snaps back only after the fade-out, so the jump is not seen.
            offsetAnimatable.snapTo(initialOffset)
            onReset()
        }
    }

    // Keyed on Unit, so onReset runs once, when the composable leaves composition, including
    // partway through an animation.
    DisposableEffect(Unit) {
        onDispose {
            onReset()
        }
    }
}
