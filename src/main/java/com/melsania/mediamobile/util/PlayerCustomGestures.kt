/*
 * Provides two pointer-input detectors: a pinch detector that reads each event in the Initial pass
 * and a single-pointer drag detector that reads in the default Main pass. Because the pinch
 * detector sees events first, once a pinch is active it consumes the moving changes before the
 * drag detector gets them. The drag detector also cancels itself as soon as more than one pointer
 * is pressed. Each detector keeps its state inside awaitEachGesture, so that state starts fresh
 * with every new gesture.
 */
package com.melsania.mediamobile.util

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.coroutineScope
import kotlin.math.abs

/**
 * Detects a two-pointer pinch and reports the zoom factor to [onZoom],
 * at most once every 500 ms.
 */
suspend fun PointerInputScope.detectZoomGesture(onZoom: (Float) -> Unit) {
    coroutineScope {
        awaitEachGesture {
            var zoom = 1f
            var zoomActive = false
            // The slop is doubled, so a pinch must spread twice as far as an ordinary touch slop
            // before it counts as a zoom.
            val touchSlop = viewConfiguration.touchSlop * 2
            // The throttle clock starts at the first down, so onZoom cannot fire until 500 ms into
            // the gesture.
            var lastZoomTime = System.currentTimeMillis()
            // Using the Initial pass with requireUnconsumed false means the down is seen even if
            // another handler has already consumed it.
            awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                // A single consumed change ends the gesture loop after this event is handled.
                val canceled = event.changes.any { it.isConsumed }
                val pointerNumber = event.changes.size
                // Only exactly two pointers count; events with one or with three or more pointers
                // are skipped, but the loop keeps running.
                if (pointerNumber == 2 && !canceled) {
                    val currentZoom = event.calculateZoom()
                    var effect: Boolean
                    if (!zoomActive) {
                        zoom *= currentZoom
                        // The zoom is accumulated until it passes the slop: for example, zoom 1.1
                        // with a previous centroid size of 300 px gives 30 px, which beats a
                        // doubled slop of 16 px.
                        val zoomMotion = abs(1 - zoom) * event.calculateCentroidSize(useCurrent = false)
                        zoomActive = zoomMotion > touchSlop
                    }
                    if (zoomActive) {
                        // onZoom gets only this event's frame-to-frame zoom, and changes from
                        // events that fall inside the 500 ms window are not added up.
                        if (currentZoom != 1f && lastZoomTime + 500 < System.currentTimeMillis()) {
                            lastZoomTime = System.currentTimeMillis()
                            onZoom(currentZoom)
                        }
                        // Consuming the moved changes during a pinch makes the drag detector see
                        // them as consumed.
                        event.changes.forEach { pointerEvent ->
                            effect = pointerEvent.positionChange() != Offset.Zero
                            if (effect) {
                                pointerEvent.consume()
                            }
                        }
                    }

                }

            } while (!canceled && event.changes.any { it.pressed })
        }
    }
}

/**
 * Like detectDragGestures, but for a single pointer: a second pointer cancels the drag, so a pinch
 * goes to [detectZoomGesture] instead.
 */
suspend fun PointerInputScope.detectDragGesturesSinglePointer(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onDrag: (change: PointerInputChange, dragAmount: Offset) -> Unit,
) {
    awaitEachGesture {
        // requireUnconsumed false lets the drag start even on a down that another handler already
        // consumed.
        val down = awaitFirstDown(requireUnconsumed = false)
        var overSlop = Offset.Zero
        // This returns null if the pointer lifts or is consumed before passing the slop, and then
        // no callback fires for this gesture.
        val slopChange = awaitTouchSlopOrCancellation(down.id) { change, over ->
            change.consume()
            overSlop = over
        } ?: return@awaitEachGesture
        onDragStart(slopChange.position)
        // The first onDrag receives only the distance moved beyond the slop, not the full offset
        // from the down.
        onDrag(slopChange, overSlop)
        while (true) {
            val event = awaitPointerEvent()
            // A second pressed pointer ends the drag through onDragCancel, not onDragEnd.
            if (event.changes.count { it.pressed } > 1) {
                onDragCancel()
                return@awaitEachGesture
            }
            // Only the pointer that started the drag is tracked, and the drag ends when that
            // pointer lifts or disappears.
            val change = event.changes.firstOrNull { it.id == down.id }
            if (change == null || !change.pressed) {
                onDragEnd()
                return@awaitEachGesture
            }
            val amount = change.positionChange()
            // Events with no position change, such as pressure-only updates, do not produce an
            // onDrag call.
            if (amount != Offset.Zero) {
                change.consume()
                onDrag(change, amount)
            }
        }
    }
}
