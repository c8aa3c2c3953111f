package com.melsania.mediamobile.molecules.seekbar

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.themes.PlayerTheme

/**
 * Multi-layer progress bar showing:
 *  - trackColor:    the base rail/background of the progress bar
 *  - progressColor: a filled bar showing the current video playback progress
 *  - loadingColor:  a filled bar showing how much of the video has buffered
 *  - markerColor:   small vertical ticks for chapter-marker positions
 */
@Composable
fun PlaybackProgressBar(
    modifier: Modifier = Modifier,
    progress: Float = 0f,
    bufferProgress: Float = 0f,
    height: Dp = 2.dp,
    cornerRadius: Dp = height / 2,
    showBuffer: Boolean = true,
    chapterMarkers: List<Float> = emptyList(),
    trackColor: Color = PlayerTheme.colors.seekbarTrack,
    progressColor: Color = PlayerTheme.colors.seekbarProgress,
    loadingColor: Color = PlayerTheme.colors.seekbarLoadingProgress,
    markerColor: Color = PlayerTheme.colors.seekbarChapterMarker
) {
    // Clamped so out-of-range input never draws past either end; 1.3 fills the full width, and
    // -0.2 draws nothing.
    val normalizedProgress = progress.coerceIn(0f, 1f)
    val normalizedBuffer = bufferProgress.coerceIn(0f, 1f)
    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // Converted once per draw so all the rounded layers share the same pixel radius.
        val cormer = cornerRadius.toPx()
        // Layer 1 — the base rail spanning the full bar width
        drawRoundRect(
            color = trackColor,
            topLeft = Offset.Zero,
            size = size,
            cornerRadius = CornerRadius(cormer, cormer)
        )
        // Layer 2 — the buffer bar ending at the buffered fraction
        if (showBuffer) {
            // Drawn before the progress layer so progress paints over it, leaving only the
            // buffered part ahead of the playhead visible. On a 300px bar with buffer 0.5 and
            // progress 0.2, the loading colour shows from 60px to 150px.
            drawRoundRect(
                color = loadingColor,
                topLeft = Offset.Zero,
                size = Size(size.width * normalizedBuffer, size.height),
                cornerRadius = CornerRadius(cormer, cormer)
            )
        }
        // Layer 3 — the playback-progress bar on top of the buffer
        drawRoundRect(
            color = progressColor,
            topLeft = Offset.Zero,
            size = Size(
                size.width * normalizedProgress,
                size.height
            ),
            cornerRadius = CornerRadius(cormer, cormer)
        )
        // Layer 4 — vertical ticks at each chapter marker position
        chapterMarkers.forEach { marker ->
            drawRect(
                color = markerColor,
                topLeft = Offset(size.width * marker, 0f),
                size = Size(2.dp.toPx(), size.height)
            )
        }
    }
}
