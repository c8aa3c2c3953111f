/*
 * Vertical seekbars for Compose whose progress is a fraction from 0 to 1, filled from the bottom
 * upward. VerticalSeekbar only draws a track and a highlight. The draggable wrappers keep a local
 * progress that follows the caller's value until a drag starts. During a drag, each vertical pixel
 * delta is divided by the measured track height and subtracted, so dragging up raises progress.
 * Each step is reported through onValueChange, and onDragEnded receives the final progress.
 */
package com.melsania.mediamobile.atoms.seekbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.themes.HotstarTheme
import kotlinx.coroutines.CoroutineScope

/**
 * Draggable VerticalSeekbar
 */
@Composable
fun DraggableIconVerticalSeekbar(
    modifier: Modifier = Modifier,
    value: Float = 0F,

    /**size of vertical seekbar track*/
    size: Dp = 80.dp,
    width: Dp = 2.dp,
    thumbWidth: Dp = width / 2,
    trackColor: Color = HotstarTheme.colors.track,
    highlightColor: Color = HotstarTheme.colors.highlightAlt,
    onValueChange : (newValue: Float) -> Unit = {},
    onDragStarted: suspend CoroutineScope.() -> Unit = {},
    onDragEnded: suspend CoroutineScope.(Float) -> Unit = {},
    content: @Composable () -> Unit
) {
    //if not dragging, update progress when value changes
    val isDragging = remember { mutableStateOf(false) }
    // Local progress that is drawn and changed by drags, so the bar can move under the finger
    // before the caller passes a new value back.
    val drawingProgress = remember { mutableStateOf(0f) }
    // Outside a drag, each recomposition overwrites the local progress with the clamped caller
    // value. If the caller never feeds onValueChange results back, the bar returns to the old
    // value on the first recomposition after the drag ends.
    if (isDragging.value.not()) {
        drawingProgress.value = value.coerceIn(0f, 1f)
    }

    // Holds the seekbar's measured height in pixels, despite the name; it is set by
    // onGloballyPositioned below and starts at 0 before layout.
    val cumWidth = remember { mutableStateOf(0) }
    // A delta is a fraction of the track height, with the sign flipped because upward drags give
    // negative deltas: on a 200 px track, a delta of -50 adds 0.25.
    val state = rememberDraggableState { delta ->
        drawingProgress.value = (drawingProgress.value - (delta / cumWidth.value))
            .coerceIn(0f, 1f)
        // Called once per drag delta with the clamped progress, not only when the drag ends.
        onValueChange.invoke(drawingProgress.value)
    }

    // The draggable sits on the outer Box, so a drag anywhere in it, including over content, moves
    // the bar.
    Box(modifier = modifier.draggable(state = state, orientation = Orientation.Vertical,
        onDragStarted = {
            isDragging.value = true
            onDragStarted.invoke(this)
        },
        onDragStopped = {
            isDragging.value = false
            onDragEnded.invoke(this, drawingProgress.value)
        })) {
        // Content is stacked above the track, and both are centred in the Box.
        Column(modifier = Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            content()
            // The measured height of this bar is the divisor for drag deltas, so the drag scale
            // follows the size parameter.
            VerticalSeekbar(
                modifier = Modifier
                    .height(size)
                    .onGloballyPositioned { sliderCoordinates ->
                        cumWidth.value = sliderCoordinates.size.height
                    },
                trackColor = trackColor,
                highlightColor = highlightColor,
                thumbWidth = thumbWidth,
                value = drawingProgress.value,
                width = width
            )
        }
    }
}

/**
 * Draggable VerticalSeekbar
 */
@Composable
fun IconVerticalSeekbar(
    modifier: Modifier = Modifier,
    value: Float = 0f,
    width: Dp = 2.dp,

    /**size of vertical seekbar track*/
    size: Dp = 80.dp,
    thumbWidth: Dp = width / 2,
    trackColor: Color = HotstarTheme.colors.track,
    highlightColor: Color = HotstarTheme.colors.highlightAlt,
    onValueChange : (newValue: Float) -> Unit = {},
    onDragStarted: suspend CoroutineScope.() -> Unit = {},
    onDragEnded: suspend CoroutineScope.(Float) -> Unit = {},
    content: @Composable () -> Unit
) {
    // No local state here; the clamped caller value goes straight to the slider, which keeps its
    // own drag state.
    val drawingProgress = value.coerceIn(0f, 1f)
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
        content()
        // The size parameter is passed as both width and height of the slider's modifier.
        SliderVerticalSeekbar(
            modifier = Modifier.size(size),
            trackColor = trackColor,
            thumbWidth = thumbWidth,
            width = width,
            value = drawingProgress,
            highlightColor = highlightColor,
            onValueChange = onValueChange,
            onDragStarted = onDragStarted,
            onDragEnded = onDragEnded
        )
    }
}

/**
 * Fetches value from parent and pass out value of slider
 */
@Composable
fun SliderVerticalSeekbar(
    modifier: Modifier = Modifier,
    value: Float = 0F,

    width: Dp = 2.dp,
    thumbWidth: Dp = width / 2,
    trackColor: Color = HotstarTheme.colors.track,
    highlightColor: Color = HotstarTheme.colors.highlightAlt,
    onValueChange: (newValue: Float) -> Unit = {},
    onDragStarted: suspend CoroutineScope.() -> Unit = {},
    onDragEnded: suspend CoroutineScope.(Float) -> Unit = {},
) {
    //if not dragging, update progress when value changes
    val isDragging = remember { mutableStateOf(false) }
    // Same pattern as the icon variant: the caller's value wins except while a drag is in
    // progress.
    val drawingProgress = remember { mutableStateOf(0f) }
    if (isDragging.value.not()) {
        drawingProgress.value = value.coerceIn(0f, 1f)
    }

    // Measured bar height in pixels, used both to scale drags and to place the thumb.
    val cumWidth = remember { mutableStateOf(0) }

    // Side length of the square touch target for the thumb; the 22.dp below is half of it.
    val size = 44.dp
    Box(modifier = modifier
        .fillMaxHeight()
        .height(size)
    ) {

        // The bar is anchored to the bottom so that the thumb offset, measured from the top, lines
        // up with its fill.
        VerticalSeekbar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { sliderCoordinates ->
                    cumWidth.value = sliderCoordinates.size.height
                },
            trackColor = trackColor,
            thumbWidth = thumbWidth,
            width = width,
            value = drawingProgress.value,
            highlightColor = highlightColor,
        )
        // Only this square thumb handles drags, unlike DraggableIconVerticalSeekbar, where the
        // whole area does.
        Box(modifier = Modifier
            .size(size, size)
            .offset {
                // The y offset puts the thumb's centre at the top of the fill: on a 100 px bar at
                // progress 0.25, the offset is 75 px minus half the thumb.
                IntOffset(
                    0,
                    ((1 - drawingProgress.value) * cumWidth.value).toInt() - 22.dp.toPx().toInt()
                )
            }
            .draggable(
                state = rememberDraggableState { delta ->
                    drawingProgress.value = (drawingProgress.value - (delta / cumWidth.value))
                        .coerceIn(0f, 1f)
                    // Reports every drag step, using the same delta scaling as the icon variant.
                    onValueChange(drawingProgress.value)
                }, orientation = Orientation.Vertical,
                onDragStarted = {
                    isDragging.value = true
                    onDragStarted.invoke(this)
                },
                onDragStopped = {
                    isDragging.value = false
                    onDragEnded.invoke(this, drawingProgress.value)
                }))
    }
}

/**
 * Draws vertical seek bar
 *
 * @param modifier to adjust compose params
 * @param value Progress of seekbar
 * @param width Width of vertical seekbar
 * @param thumbWidth Corner radius of the track and the highlight
 * @param trackColor Background color of the seekbar
 * @param highlightColor Progress color of the seekbar
 */
@Composable
fun VerticalSeekbar(
    modifier: Modifier = Modifier,
    value: Float = 0f,
    width: Dp = 2.dp,
    thumbWidth: Dp = width / 2,
    trackColor: Color = HotstarTheme.colors.track,
    highlightColor: Color = HotstarTheme.colors.highlightAlt,
) {
    // Clamping keeps the highlight within the track even if callers pass values outside 0 to 1.
    val drawingProgress = value.coerceIn(0f, 1f)
    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(width), onDraw = {
            val round = CornerRadius(thumbWidth.toPx(), thumbWidth.toPx())
            //track
            drawRoundRect(color = trackColor, cornerRadius = round)
            //highlight
            rotate(180f) {
                // Inside the 180° rotation about the canvas centre, a rect drawn from the top-left
                // appears at the bottom and grows upward; on an 80 px canvas at 0.5, it covers the
                // lower 40 px.
                drawRoundRect(
                    color = highlightColor,
                    size = Size(width.toPx(), size.height * drawingProgress),
                    cornerRadius = round
                )
            }
        })
}
