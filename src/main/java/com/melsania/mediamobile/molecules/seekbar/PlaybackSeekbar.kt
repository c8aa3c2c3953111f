package com.melsania.mediamobile.molecules.seekbar

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.themes.PlayerTheme

/**
 * The playback seekbar: a [PlaybackProgressBar] with a thumb. While [draggable], a horizontal
 * drag moves the thumb: [onDragStart] and [onDragEnd] bracket it, [onSeekChanged] gets each new
 * fraction and [onThumbMoved] the thumb's position in the bar.
 */
@Composable
fun PlaybackSeekbar(
    progress: Float,
    modifier: Modifier = Modifier,
    bufferProgress: Float = 0f,
    chapters: List<Float> = emptyList(),
    showThumb: Boolean = true,
    draggable: Boolean = true,
    onDragStart: () -> Unit = {},
    onDragEnd: () -> Unit = {},
    onSeekChanged: (Float) -> Unit = {},
    onThumbMoved: (Offset) -> Unit = {},
) {
    var widthPx by remember { mutableIntStateOf(0) }
    var dragProgress by remember { mutableFloatStateOf(progress) }
    var dragging by remember { mutableStateOf(false) }
    val currentProgress by rememberUpdatedState(progress)
    val shown = if (dragging) dragProgress else progress.coerceIn(0f, 1f)
    val thumbSize = 12.dp
    val thumbOffsetPx = shown * widthPx
    val density = LocalDensity.current
    Box(
        modifier = modifier
            .height(24.dp)
            .onSizeChanged { widthPx = it.width }
            .pointerInput(draggable) {
                if (!draggable) return@pointerInput
                detectHorizontalDragGestures(
                    onDragStart = { offset ->
                        dragging = true
                        dragProgress = (offset.x / size.width).coerceIn(0f, 1f)
                        onDragStart()
                        onThumbMoved(Offset(dragProgress * size.width, 0f))
                    },
                    onDragEnd = {
                        dragging = false
                        onDragEnd()
                    },
                    onDragCancel = {
                        dragging = false
                        dragProgress = currentProgress
                        onDragEnd()
                    },
                ) { change, amount ->
                    change.consume()
                    dragProgress = (dragProgress + amount / size.width).coerceIn(0f, 1f)
                    onSeekChanged(dragProgress)
                    onThumbMoved(Offset(dragProgress * size.width, 0f))
                }
            },
        contentAlignment = Alignment.CenterStart,
    ) {
        PlaybackProgressBar(
            modifier = Modifier.fillMaxWidth(),
            progress = shown,
            bufferProgress = bufferProgress,
            chapterMarkers = chapters,
        )
        if (showThumb) {
            Box(
                Modifier
                    .offset(x = with(density) { thumbOffsetPx.toDp() } - thumbSize / 2)
                    .size(thumbSize)
                    .background(PlayerTheme.colors.seekbarScrubber, CircleShape),
            )
        }
    }
}
