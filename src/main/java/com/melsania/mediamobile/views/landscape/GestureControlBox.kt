/*
 * Wraps player content in a Box that turns vertical drags on the left side into window brightness
 * changes, drags on the right side into music-stream volume changes, pinches into zoom callbacks
 * and taps into onClick. Brightness and volume are held as 0..1 Compose state. applyBrightness and
 * setVolume write to the window or AudioManager and then to that state, and both the drag handler
 * and the on-screen sliders call them. A content observer registered in a DisposableEffect copies
 * outside volume changes into the same state, except while a volume drag is running.
 */
package com.melsania.mediamobile.views.landscape

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat
import com.melsania.mediamobile.molecules.Brightness
import com.melsania.mediamobile.molecules.PlayerControlGesture
import com.melsania.mediamobile.molecules.Volume
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.util.SystemVolumeObserver
import com.melsania.mediamobile.util.followSystemBrightness
import com.melsania.mediamobile.util.detectDragGesturesSinglePointer
import com.melsania.mediamobile.util.detectZoomGesture
import com.melsania.mediamobile.util.getBrightnessOrDefault
import com.melsania.mediamobile.util.hideSystemBars
import com.melsania.mediamobile.util.updateBrightness
import com.melsania.mediasdk.mobile.fused.R
import com.norbelor.media.internal.obf.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The check is strict on both ends. For a height of 1000 it accepts only 125 < y < 875.
 */
private fun isWithinHeight(height: Float, y: Float): Boolean = y > 0.125f * height && y < 0.875f * height

/**
 * For a width of 2000 the left zone is 60 < x < 666.67.
 */
private fun isWithinLeft(width: Float, x: Float): Boolean = x > 0.03f * width && x < width / 3f

/**
 * The right zone mirrors the left one. For a width of 2000 it is 1333.33 < x < 1940, so it never
 * overlaps the left zone.
 */
private fun isWithinRight(width: Float, x: Float): Boolean = x > 2f * width / 3f && x < 0.97f * width

@Composable
fun GestureControlBox(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    gestureEnabled: Boolean = true,
    clickable: Boolean = gestureEnabled,
    showSliders: Boolean = false,
    isIconVisible: Boolean = true,
    shouldAnimate: Boolean = true,
    brightnessGestureEnabled: Boolean = true,
    volumeGestureEnabled: Boolean = true,
    zoomGestureEnabled: Boolean = true,
    onZoomChanged: (isZoomIn: Boolean) -> Unit = {},
    content: @Composable (BoxScope.() -> Unit)
) {
    val context = LocalContext.current
    // This is null when the context is not an Activity, and every window-based brightness step
    // then does nothing.
    val activity = context as? Activity
    val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // The maximum is read once and reused for every conversion between a 0..1 fraction and a
    // stream index.
    val maxVol = remember { audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }

    // Brightness state
    val controller = remember(activity) {
        // The controller is null without an activity window and is passed as is to hideSystemBars.
        activity?.window?.let {
            WindowInsetsControllerCompat(it, it.decorView.findViewById<View>(android.R.id.content))
        }
    }
    // The level falls back to 0.5 when there is no activity window to read from.
    val brightnessState = remember {
        mutableStateOf(
            activity?.window?.getBrightnessOrDefault(activity) ?: 0.5f
        )
    }

    // Volume state
    val currentVolume = remember {
        // The stream index is stored as a fraction. For example, index 7 of 15 gives about 0.467.
        mutableStateOf(
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                .toFloat() / maxVol
        )
    }

    // Drag tracking
    val isDraggingBrightness = remember { mutableStateOf(false) }
    val isDraggingVolume = remember { mutableStateOf(false) }

    // Only the system observer writes to this flow, and setVolume does not. It reaches
    // PlayerControlGesture through levelFlow.
    val volume = remember { MutableStateFlow(currentVolume.value) }

    // The window is updated before the state, and the system bars are hidden again after each
    // change.
    fun applyBrightness(value: Float) {
        activity?.window?.updateBrightness(value)
        brightnessState.value = value
        activity?.window?.hideSystemBars(controller)
    }

    // With a maxVol of 15, the value 0.5 gives 7.5, which rounds to index 8. Flags of 0 ask for no
    // system volume UI.
    fun setVolume(value: Float) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (maxVol * value).roundToInt().coerceIn(0, maxVol),
            0
        )
        // The state keeps the unrounded fraction, so it can differ slightly from the stream index
        // that was actually set.
        currentVolume.value = value
    }

    // Observe system volume changes; ignored while the volume is being dragged.
    DisposableEffect(Unit) {
        // Reports are dropped while a volume drag is active, so the drag's own writes do not feed
        // back into the slider position.
        val observer = SystemVolumeObserver(audioManager, maxVol) { vol ->
            if (!isDraggingVolume.value) {
                currentVolume.value = vol
                volume.value = vol
            }
        }

        // If registration throws SecurityException, the composable keeps working with no outside
        // volume updates.
        try {
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor("volume_music"),
                false,
                observer
            )
        } catch (e: SecurityException) {
            Logger.log("GestureControlBox", "Permission denied registering volume observer")
        }

        // On dispose the observer is removed and the window is set back with
        // followSystemBrightness.
        onDispose {
            try {
                context.contentResolver.unregisterContentObserver(observer)
            } catch (e: Exception) {
                Logger.log("GestureControlBox", "Error unregistering volume observer")
            }
            activity?.window?.followSystemBrightness()
        }
    }

    // The modifiers are chained in this order: zoom, then drag, then click. The click has no
    // indication, so taps show no ripple.
    Box(
        modifier = modifier
            .then(
                if (zoomGestureEnabled) {
                    Modifier.pointerInput(Unit) {
                        // Zoom factors within 0.05 of 1 are ignored. A factor of 1.03 does
                        // nothing, 1.06 reports a zoom in and 0.9 reports a zoom out.
                        detectZoomGesture { zoom ->
                            if (abs(zoom - 1f) > 0.05f) {
                                onZoomChanged(zoom > 1f)
                            }
                        }
                    }
                } else Modifier
            )
            .then(
                if (gestureEnabled && (brightnessGestureEnabled || volumeGestureEnabled)) Modifier.pointerInput(
                    brightnessGestureEnabled,
                    volumeGestureEnabled
                ) {
                    // The size is read when the block starts. The block restarts only when one of
                    // the two gesture flags changes.
                    val width = size.width.toFloat()
                    val height = size.height.toFloat()
                    // A drag of 0.75 of the height covers the full 0..1 range. For a height of
                    // 1000 this is 750 px, so moving up 75 px adds 0.1.
                    val threshold = 0.75f * height

                    // This holds the drag's start offset and is checked against the vertical band
                    // on every move.
                    var totalDrag = Offset.Zero

                    detectDragGesturesSinglePointer(
                        onDragStart = { offset ->
                            totalDrag = offset
                            if (isWithinHeight(height, offset.y)) {
                                // A start outside both zones, or in a disabled zone, leaves both
                                // flags false, so the moves that follow change nothing.
                                when {
                                    brightnessGestureEnabled && isWithinLeft(width, offset.x) -> {
                                        // Only one flag can be set, because the zones are
                                        // disjoint.
                                        isDraggingBrightness.value = true
                                    }

                                    volumeGestureEnabled && isWithinRight(width, offset.x) -> {
                                        isDraggingVolume.value = true
                                    }
                                }
                            }
                        },
                        onDragCancel = {
                            isDraggingBrightness.value = false
                            isDraggingVolume.value = false
                        },
                        onDragEnd = {
                            isDraggingBrightness.value = false
                            isDraggingVolume.value = false
                        }) { change, dragAmount ->
                        if (isWithinHeight(
                                height,
                                change.position.y
                            ) && isWithinHeight(height, totalDrag.y)
                        ) {
                            // A move applies only while both the start point and the current point
                            // are inside the band and the pointer stays in its own side zone.
                            // Leaving the zone pauses changes but does not end the drag.
                            when {
                                // dragAmount.y is subtracted because screen y grows downward, so
                                // dragging up raises the level. The result is clamped to 0..1.
                                isDraggingBrightness.value && isWithinLeft(
                                    width,
                                    change.position.x
                                ) -> applyBrightness((brightnessState.value - (dragAmount.y / threshold)).coerceIn(
                                    0f,
                                    1f
                                ))

                                // The volume goes through the same formula. For a height of 1000
                                // and currentVolume 0.4, a 150 px upward move gives 0.6.
                                isDraggingVolume.value && isWithinRight(
                                    width,
                                    change.position.x
                                ) -> setVolume((currentVolume.value - (dragAmount.y / threshold)).coerceIn(
                                    0f,
                                    1f
                                ))
                            }
                        }
                    }
                } else Modifier
            )
            .then(
                if (clickable) Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() } else Modifier
            ),
        content = {
            content()

            PlayerControlGesture(
                volumeEnabled = isDraggingVolume.value,
                brightnessEnabled = isDraggingBrightness.value,
                onVolumeGestureDragStateChanged = { isDragging -> isDraggingVolume.value = isDragging },
                showIcons = shouldAnimate,
                brightnessLevel = brightnessState.value,
                volumeLevel = currentVolume.value,
                levelFlow = { volume },
                brightnessIconRes = R.raw.brightness_slider,
                volumeIconRes = R.raw.volume_slider
            )

            if (brightnessGestureEnabled) {
                // The brightness slider is hidden during a brightness drag, so only the drag
                // overlay shows it. Its changes go through the same applyBrightness path.
                Brightness(
                    Modifier
                        .displayCutoutPadding()
                        .padding(PlayerTheme.paddings.brightnessBarPadding)
                        .align(Alignment.CenterStart),
                    brightnessState.value,
                    showSliders && !isDraggingBrightness.value,
                    shouldAnimate,
                    isIconVisible,
                    onBrightnessChange = { value -> applyBrightness(value) })
            }
            if (volumeGestureEnabled) {
                // The volume slider is hidden during a volume drag. Its changes reach the
                // AudioManager through setVolume.
                Volume(
                    Modifier
                        .displayCutoutPadding()
                        .padding(PlayerTheme.paddings.volumeBarPadding)
                        .align(Alignment.CenterEnd),
                    currentVolume.value,
                    showSliders && !isDraggingVolume.value,
                    shouldAnimate,
                    isIconVisible,
                    onVolumeChange = { value -> setVolume(value) })
            }
        }
    )
}
