/*
 * Draws the scrim behind the player controls as two full-size layers that fade in and out with
 * controlsShowing. The first shades the whole screen between 40% and 60% black, and the second
 * darkens the top and left edges. Both layers get identical visibility arguments and fade specs.
 */
package com.melsania.mediamobile.views.background

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.util.easeOutSpec

@Composable
fun PlayerControlsOverlayBackground(
    modifier: Modifier = Modifier,
    controlsShowing: Boolean,
    isControlsLocked: Boolean = true,
) {
    Box(modifier = modifier) {
        AnimatedVisibilityAdapterLPD(
            controlsShowing,
            Modifier.fillMaxSize(),
            isControlsLocked,
            fadeIn(easeOutSpec(300)),
            fadeOut(easeOutSpec(300)),
        ) {
            // The left canvas fades from 60% to 40% black and the right one rises again, so the
            // left edge is darkest.
            val color2 = Color.Black.copy(.6f)
            val color3 = Color.Black.copy(.4f)
            val color4 = Color.Black.copy(.4f)
            Row {
                // Weight 3 of 5 gives this canvas 60% of the row; past endX, at half its width,
                // the default clamp keeps 40% black.
                Canvas(modifier = Modifier.weight(3f), onDraw = {
                    val brush = Brush.horizontalGradient(
                            listOf(color2, color3),
                            endX = size.width.times(.5f),
                        )
                    drawRect(brush)
                })

                // endX is twice this canvas's width, so alpha only climbs from 0.4 to 0.5 at the
                // right edge.
                Canvas(modifier = Modifier.weight(2f), onDraw = {
                    drawRect(brush = Brush.horizontalGradient(
                        listOf(color4, color2),
                        endX = size.width.times(2f),
                    ))
                })
            }
        }
        AnimatedVisibilityAdapterLPD(
            controlsShowing,
            Modifier.fillMaxSize(),
            isControlsLocked,
            fadeIn(easeOutSpec(300)),
            fadeOut(easeOutSpec(300)),
        ) {
            // Both gradients are drawn on one canvas, so they stack at the top-left corner; 300f
            // is in pixels, not dp.
            val color = Color.Black.copy(.6f)
            Canvas(
                modifier = Modifier.fillMaxSize(),
                onDraw = {
                    drawRect(
                        brush = Brush.verticalGradient(
                            colors = listOf(
                                color,
                                Color.Transparent,
                            ),
                            endY = 300f,
                        ),
                    )
                    drawRect(
                        brush = Brush.horizontalGradient(
                            listOf(
                                color,
                                Color.Transparent,
                            ),
                            endX = 300f,
                        ),
                    )
                },
            )
        }
    }
}
