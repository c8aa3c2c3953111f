/*
 * Wraps content in a fade using easeOutSpec(300) plus a slight vertical slide, handing both
 * transitions and the visible and animate flags to AnimatedVisibilityAdapterLPD.
 */
package com.melsania.mediamobile.animations

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.util.easeOutSpec

@Composable
fun PlayerBottomAnimation(
    visible: Boolean,
    modifier: Modifier = Modifier,
    withOffset: Boolean = true,
    animate: Boolean = true,
    content: @Composable () -> Unit
) {
    // 10 dp rounded to whole pixels, e.g. 30 px at density 3.0; withOffset false gives 0, leaving
    // only the fade.
    val offset = if (withOffset) with(LocalDensity.current) { 10.dp.roundToPx() } else 0
    // Both slides use a fixed positive offset that ignores content height, so content rises from
    // below on enter and drops back down on exit.
    val enter = fadeIn(animationSpec = easeOutSpec(300)) +
        slideInVertically(initialOffsetY = remember(offset) { { _: Int -> offset } })
    val exit = fadeOut(animationSpec = easeOutSpec(300)) +
        slideOutVertically(targetOffsetY = remember(offset) { { _: Int -> offset } })
    AnimatedVisibilityAdapterLPD(
        visible = visible,
        modifier = modifier,
        animate = animate,
        enter = enter,
        exit = exit,
        innerContent = content
    )
}
