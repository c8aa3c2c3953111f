/*
 * Wraps content in a full-screen box that tells single taps from double taps. Each tap either
 * fires the double-tap callback at once or schedules the background callback after the threshold,
 * and a quick second tap cancels that pending call.
 */
package com.melsania.mediamobile.molecules

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Window in milliseconds, used both to judge tap spacing and as the wait before a single tap
 * counts.
 */
const val SKIP_DOUBLE_TAP_THRESHOLD = 300

@Composable
fun SkipButtonDoubleClickLayout(
    clickCount: Int,
    alignment: Alignment,
    onDoubleTap: () -> Unit = {},
    onBackgroundClickedAdditional: () -> Unit = {},
    content: @Composable () -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // pointerInput(Unit) never restarts, so these holders let the long-lived tap handler read the
    // current arguments.
    val currentClickCount = rememberUpdatedState(clickCount)
    val currentOnDoubleTap = rememberUpdatedState(onDoubleTap)
    val currentOnBackgroundClickedAdditional = rememberUpdatedState(onBackgroundClickedAdditional)
    // Starts at 0, so the first tap's gap is huge and it takes the single-tap path.
    val lastTapMillis = remember { mutableLongStateOf(0L) }
    var singleTapJob: Job? = null
    Box(
        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
            detectTapGestures(
                onTap = {
                    // A tap is treated as a double tap when clicks are already counted or the previous tap was recent
                    if (currentClickCount.value > 0 || System.currentTimeMillis() - lastTapMillis.longValue < SKIP_DOUBLE_TAP_THRESHOLD) {
                        // Example: a tap at 0 ms schedules the background callback for 300 ms; a
                        // tap at 200 ms lands here and cancels it, so only onDoubleTap runs.
                        singleTapJob?.cancel()
                        singleTapJob = null
                        currentOnDoubleTap.value()
                    } else {
                        singleTapJob?.cancel()
                        singleTapJob = coroutineScope.launch {
                            delay(SKIP_DOUBLE_TAP_THRESHOLD.toLong())
                            currentOnBackgroundClickedAdditional.value()
                            singleTapJob = null
                        }
                    }
                    lastTapMillis.longValue = System.currentTimeMillis()
                }
            )
        },
        contentAlignment = alignment,
    ) {
        content()
    }
}
