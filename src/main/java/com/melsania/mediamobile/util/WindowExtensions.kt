/*
 * Window extensions that manage the screen-brightness override and hide the system bars.
 * Brightness lives in the window's layout params, so each change reads attributes, edits
 * screenBrightness and assigns them back for the window to apply. When no override is set,
 * getBrightnessOrDefault seeds one from the system setting, after which the window keeps an
 * explicit value.
 */
package com.melsania.mediamobile.util

import android.content.Context
import android.provider.Settings
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.norbelor.media.internal.obf.logging.Logger
import kotlin.ranges.coerceIn

private const val TAG = "WindowExtensions"

fun Window.updateBrightness(newBrightness: Float): Float {
    // For example, -0.2 becomes 0.005 and 1.3 becomes 1.0.
    val clampedBrightness = newBrightness.coerceAtLeast(0.005f).coerceAtMost(1.0f)
    val layoutParams = attributes
    layoutParams.screenBrightness = clampedBrightness
    attributes = layoutParams
    return clampedBrightness
}

fun Window.followSystemBrightness() {
    val layoutParams = attributes
    layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
    attributes = layoutParams
}

fun Window.getBrightnessOrDefault(context: Context): Float {
    val currentBrightness = attributes.screenBrightness
    // BRIGHTNESS_OVERRIDE_NONE is -1, so a window that follows the system fails this check.
    if (currentBrightness in 0f..1f) return currentBrightness

    val systemBrightnessPercent = context.getSystemBrightnessPercent()

    // Initialize brightness on window as it defaults to system settings.
    val effectiveBrightness = systemBrightnessPercent.takeIf { it >= 0f } ?: 0.5f
    val layoutParams = attributes
    layoutParams.screenBrightness = effectiveBrightness
    attributes = layoutParams

    return effectiveBrightness
}

/**
 * Gets current system brightness percent [0f, 1f], or -1f if it cannot be read
 */
private fun Context.getSystemBrightnessPercent(): Float {
    return try {
        val status = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        (status / 255f).coerceIn(0f, 1f)
    } catch (e: Settings.SettingNotFoundException) {
        Logger.error(TAG, "Could not read system brightness: ${e.message}")
        -1f
    } catch (e: SecurityException) {
        Logger.error(TAG, "Permission denied reading system brightness: ${e.message}")
        -1f
    }
}

fun Window.hideSystemBars(controller: WindowInsetsControllerCompat? = null) {

    // With no controller passed in, one is built from the window and its content view.
    val windowInsetsController = controller ?: WindowInsetsControllerCompat(
        this, decorView.findViewById(android.R.id.content)
    )

    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    // Hidden bars reappear temporarily when the user swipes from the edge.
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
}
