/*
 * Draws the player's bottom bar: a seekbar with either a live tag or a negative remaining-time
 * readout, plus a floating elapsed-time indicator placed from seekbar drag offsets. The public
 * composable derives remaining and elapsed times from duration and progress, reads theme paddings
 * and animates the whole bar in and out. It owns five remembered state holders and hands them to
 * the private content composable, which writes them from layout callbacks and drag events. Live
 * mode stacks the readout above a full-width seekbar in a column, while other content puts the
 * readout after a weighted seekbar in a row. In both layouts the indicator is overlaid in the
 * shared Box and positioned from sizes measured in earlier layout passes, which start at 0.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.molecules.seekbar.PlaybackSeekbar
import com.melsania.mediamobile.molecules.seekbar.RemainingTime
import com.melsania.mediamobile.molecules.seekbar.SeekbarTimeIndicator
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.util.easeOutSpec
import kotlin.math.max

/**
 * Only remainingMs, not durationMs, reaches the content as its durationMs, so every "-hh:mm:ss"
 * readout below shows remaining time; positionMs and bufferedMs pass through unchanged.
 */
@Composable
fun PlayerBottomBar(
    isVisible: Boolean,
    progress: Float,
    durationMs: Long,
    isLive: Boolean,
    modifier: Modifier = Modifier,
    bufferProgress: Float = 0f,
    chapters: List<Float> = emptyList(),
    showTime: Boolean = false,
    liveLabel: String = "LIVE",
    positionMs: Long = 34_000L,
    bufferedMs: Long = 17_000L,
    showLiveTag: Boolean = true,
    showRemaining: Boolean = true,
    isSeekable: Boolean = false,
    showSeekbar: Boolean = true,
    showCaptions: Boolean = true,
    onPlayPauseClick: () -> Unit = {},
    onSeekbarDragStarted: () -> Unit = {},
    onSeekChanged: (Float) -> Unit = {},
) {
    // The drag flag and the four pixel values start at false and 0 and are written back by the
    // content: dragX by the seekbar drag callback, tapX by seekbar or row layout, and widthPx and
    // offsetX by the indicator's layout.
    val isDragging = remember { mutableStateOf(false) }
    val dragX = remember { mutableIntStateOf(0) }
    val widthPx = remember { mutableIntStateOf(0) }
    val offsetX = remember { mutableIntStateOf(0) }
    val tapX = remember { mutableIntStateOf(0) }
    val fullRemaining = durationMs.toFloat() * (1f - progress)  // time remaining ms
    // Clamps to 0 when progress exceeds 1, so the readout never counts below zero; e.g. duration
    // 600_000 at progress 0.25 gives 450_000 ms, shown as -00:07:30.
    val remainingMs = max(fullRemaining.toLong(), 0L)
    // Elapsed time comes from progress, not positionMs; the same example gives 150_000 ms, shown
    // as 00:02:30.
    val elapsedText = formatTime((durationMs.toFloat() * progress).toLong())
    val density = LocalDensity.current
    val landscapeSeekbarPadding = PlayerTheme.paddings.landscapeSeekbarPadding
    val portraitSeekbarHorizontalPadding =
        PlayerTheme.paddings.portraitSeekbarHorizontalPadding
    val portraitBottomInfoTopPadding = PlayerTheme.paddings.portraitBottomInfoTopPadding
    val portraitBottomInfoBottomPadding = PlayerTheme.paddings.portraitBottomInfoBottomPadding
    val seekbarEndPadding = WatchTheme.paddings.seekbarEndPadding
    val liveTagEndPadding = WatchTheme.paddings.liveTagEndPadding
    val remainingTimeTextWidth = PlayerTheme.sizes.remainingTimeTextWidth
    // With captions shown, the bar slides in from 10dp below, converted to pixels, and leaves the
    // same way; otherwise the offset is 0 and only the 300 ms fade runs.
    val slideInOffset = if (showCaptions) with(density) { 10.dp.roundToPx() } else 0
    AnimatedVisibilityAdapterLPD(
        visible = isVisible,
        modifier = modifier,
        enter = fadeIn(easeOutSpec(300)) + slideInVertically { slideInOffset },
        exit = fadeOut(easeOutSpec(300)) + slideOutVertically { slideInOffset },
    ) {
        PlayerBottomBarContent(
            durationMs = remainingMs,
            positionMs = positionMs,
            bufferedMs = bufferedMs,
            isLive = isLive,
            elapsedText = elapsedText,
            showLiveTag = showLiveTag,
            showRemaining = showRemaining,
            showSeekbar = showSeekbar,
            liveLabel = liveLabel,
            landscapeSeekbarPadding = landscapeSeekbarPadding,
            seekbarEndPadding = seekbarEndPadding,
            liveTagEndPadding = liveTagEndPadding,
            remainingTimeTextWidth = remainingTimeTextWidth,
            isDragging = isDragging,
            dragX = dragX,
            widthPx = widthPx,
            offsetX = offsetX,
            tapX = tapX,
            progress = progress,
            bufferProgress = bufferProgress,
            chapters = chapters,
            onPlayPauseClick = onPlayPauseClick,
            onSeekbarDragStarted = onSeekbarDragStarted,
            onSeekChanged = onSeekChanged,
            density = density,
            isSeekable = isSeekable,
            showTime = showTime,
            portraitSeekbarHorizontalPadding = portraitSeekbarHorizontalPadding,
            portraitBottomInfoTopPadding = portraitBottomInfoTopPadding,
            portraitBottomInfoBottomPadding = portraitBottomInfoBottomPadding,
        )
    }
}
/**
 * Every MutableState parameter is the same object remembered in PlayerBottomBar, so writes here
 * survive recomposition of both composables.
 */
@Composable
private fun PlayerBottomBarContent(
    durationMs: Long,
    positionMs: Long,
    bufferedMs: Long,
    isLive: Boolean,
    elapsedText: String,
    showLiveTag: Boolean,
    showRemaining: Boolean,
    showSeekbar: Boolean,
    liveLabel: String,
    landscapeSeekbarPadding: Dp,
    seekbarEndPadding: Dp,
    liveTagEndPadding: Dp,
    remainingTimeTextWidth: Dp,
    isDragging: MutableState<Boolean>,
    dragX: MutableIntState,
    widthPx: MutableIntState,
    offsetX: MutableIntState,
    tapX: MutableIntState,
    progress: Float,
    bufferProgress: Float,
    chapters: List<Float>,
    onPlayPauseClick: () -> Unit,
    onSeekbarDragStarted: () -> Unit,
    onSeekChanged: (Float) -> Unit,
    density: Density,
    isSeekable: Boolean,
    showTime: Boolean,
    portraitSeekbarHorizontalPadding: Dp,
    portraitBottomInfoTopPadding: Dp,
    portraitBottomInfoBottomPadding: Dp,
) {
    Box {
        // Computed from the remaining, position and buffered values; in both layouts it chooses
        // between the live tag and the remaining-time readout.
        val showBehindLive = rememberShowBehindLive(durationMs, positionMs, bufferedMs)
        if (isLive) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.End,
            ) {
                // Readout above the live seekbar: nothing when seekable; when not seekable with
                // showTime and showRemaining, a live tag unless showBehindLive; in every other
                // non-seekable case the remaining time, even when showRemaining is false.
                if (!isSeekable && showTime && showRemaining) {
                    if (!showBehindLive) {
                        LiveTagTextUi(
                            liveLabel,
                            Modifier.padding(
                                start = portraitSeekbarHorizontalPadding,
                                top = portraitBottomInfoTopPadding,
                                end = portraitSeekbarHorizontalPadding,
                                bottom = portraitBottomInfoBottomPadding,
                            ),
                            HotstarTheme.spacings.space03,
                            HotstarTheme.typography.captionSemiBold1,
                        )
                    } else {
                        RemainingTime(
                            remainingTime = "-${formatTime(durationMs)}",
                            modifier = Modifier.padding(
                                start = portraitSeekbarHorizontalPadding,
                                top = portraitBottomInfoTopPadding,
                                end = portraitSeekbarHorizontalPadding,
                                bottom = portraitBottomInfoBottomPadding,
                            ),
                        )
                    }
                } else if (!isSeekable) {
                    RemainingTime(
                        remainingTime = "-${formatTime(durationMs)}",
                        modifier = Modifier.padding(
                            start = portraitSeekbarHorizontalPadding,
                            top = portraitBottomInfoTopPadding,
                            end = portraitSeekbarHorizontalPadding,
                            bottom = portraitBottomInfoBottomPadding,
                        ),
                    )
                }
                // Alpha 0 only hides the seekbar, which still takes its space; both of the
                // following flags get the same showLiveTag && showSeekbar value, and tapX records
                // the width this modifier sees after the horizontal padding.
                PlaybackSeekbar(
                    progress,
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = portraitSeekbarHorizontalPadding)
                        .alpha(if (showLiveTag) 1f else 0f)
                        .onGloballyPositioned { tapX.intValue = it.size.width },
                    bufferProgress,
                    chapters,
                    showLiveTag && showSeekbar,
                    showLiveTag && showSeekbar,
                    {
                        // Raises isDragging, which the indicator below receives, before forwarding
                        // to onPlayPauseClick.
                        isDragging.value = true
                        onPlayPauseClick()
                    },
                    {
                        // Lowers isDragging again before calling onSeekbarDragStarted.
                        isDragging.value = false
                        onSeekbarDragStarted()
                    },
                    onSeekChanged,
                    { offset: Offset ->
                        // Centre the time indicator on the thumb, kept inside the bar's width
                        val thumbX = (offset.x + with(density) { portraitSeekbarHorizontalPadding.toPx() }).toInt()
                        // Worked case: padding 16dp at density 2 adds 32px, so offset.x 100 gives
                        // thumbX 132; an indicator 60px wide gives 132 - 30 = 102, inside maxX =
                        // 400 - 60 = 340 for a 400px bar. A bar narrower than the indicator makes
                        // maxX 0 and pins it at the left edge.
                        val maxX = (tapX.intValue - widthPx.intValue).coerceAtLeast(0)
                        dragX.intValue = (thumbX - widthPx.intValue / 2).coerceIn(0, maxX)
                    },
                )
            }
        } else {
            // tapX here is the whole row's width, trailing readout included, so the clamp in the
            // drag callback bounds the indicator by the row rather than by the seekbar alone.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .onGloballyPositioned { tapX.intValue = it.size.width },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the seekbar whatever width the trailing readout leaves; its start
                // padding is the value the drag callback adds to offset.x.
                PlaybackSeekbar(
                    progress,
                    Modifier
                        .weight(1f)
                        .padding(start = landscapeSeekbarPadding, end = seekbarEndPadding)
                        .alpha(if (showLiveTag) 1f else 0f),
                    bufferProgress,
                    chapters,
                    showLiveTag && showSeekbar,
                    showLiveTag && showSeekbar,
                    {
                        isDragging.value = true
                        onPlayPauseClick()
                    },
                    {
                        isDragging.value = false
                        onSeekbarDragStarted()
                    },
                    onSeekChanged,
                    { offset: Offset ->
                        // Centre the time indicator on the thumb, kept inside the bar's width
                        val thumbX = (offset.x + with(density) { landscapeSeekbarPadding.toPx() }).toInt()
                        val maxX = (tapX.intValue - widthPx.intValue).coerceAtLeast(0)
                        dragX.intValue = (thumbX - widthPx.intValue / 2).coerceIn(0, maxX)
                    },
                )
                // Trailing readout: with showTime, a live tag when not behind live, else the
                // remaining time; without showTime, the remaining time; showRemaining false leaves
                // the row to the seekbar alone.
                if (showTime) {
                    if (!showBehindLive && showRemaining) {
                        LiveTagUi(
                            liveLabel,
                            Modifier.padding(end = liveTagEndPadding),
                        )
                    } else if (showRemaining) {
                        // The minimum width keeps this text at least remainingTimeTextWidth wide,
                        // taken from the space the weighted seekbar would otherwise fill.
                        RemainingTime(
                            remainingTime = "-${formatTime(durationMs)}",
                            modifier = Modifier
                                .padding(end = seekbarEndPadding)
                                .widthIn(min = remainingTimeTextWidth),
                        )
                    }
                } else if (showRemaining) {
                    RemainingTime(
                        remainingTime = "-${formatTime(durationMs)}",
                        modifier = Modifier
                            .padding(end = seekbarEndPadding)
                            .widthIn(min = remainingTimeTextWidth),
                    )
                }
            }
        }
        // Placed last in the Box so it draws over the bar; its first argument is the isDragging
        // flag written by the seekbar callbacks.
        SeekbarTimeIndicator(
            isDragging.value,
            elapsedText,
            Modifier
                .offset {
                    // The lambda form is read at placement, so drag updates move it without
                    // recomposition; y of minus its own height lifts it fully above its top-left
                    // Box position, with no lift until the first measurement sets offsetX.
                    IntOffset(x = dragX.intValue, y = -offsetX.intValue)
                }
                .onGloballyPositioned {
                    // These sizes feed the centring and clamp in the drag callbacks and the upward
                    // lift above.
                    widthPx.intValue = it.size.width
                    offsetX.intValue = it.size.height
                },
        )
    }
}
/**
 * Truncates to whole seconds and never wraps hours: 3_725_000 ms is 3725 s, giving "01:02:05"; 999
 * ms gives "00:00:00"; 100 hours gives "100:00:00".
 */
private fun formatTime(ms: Long): String {
    val totalSeconds = ms / 1000
    val h = totalSeconds / 3600
    val m = (totalSeconds % 3600) / 60
    val s = totalSeconds % 60
    return String.format("%02d:%02d:%02d", h, m, s)
}
