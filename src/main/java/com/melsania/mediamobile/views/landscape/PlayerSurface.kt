/*
 * Shows a player View that other code owns inside Compose, by putting it into a full-size
 * FrameLayout that AndroidView creates. Each update takes the View from any parent that holds it
 * and adds it to the frame, while reset and release empty the frame so the View can be attached
 * elsewhere.
 */
package com.melsania.mediamobile.views.landscape

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import com.norbelor.media.internal.obf.logging.Logger

/**
 * Mobile Landscape Renderer: PlayerSurface
 *
 * Renders the player's internal View inside a Compose layout via AndroidView.
 * The View is moved out of any previous parent before it is attached.
 */
@Composable
fun PlayerSurface(
    view: View,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = {
            FrameLayout(it).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        },
        update = { layout ->
            if (view.parent != layout) {
                (view.parent as? ViewGroup)?.removeView(view)
                // Clears any earlier child so the frame holds at most the one player View.
                layout.removeAllViews()
                try {
                    layout.addView(view)
                } catch (e: IllegalStateException) {
                    // addView throws IllegalStateException if the View still has a parent; the
                    // failure is only logged, and the frame stays empty until a later update tries
                    // again.
                    Logger.d(TAG, "PlayerSurface adoption failed", e)
                }
            }
        },
        onReset = {
            if (it.childCount != 0) {
                it.removeAllViews()
            }
        },
        onRelease = {
            if (it.childCount != 0) {
                it.removeAllViews()
            }
        },
        modifier = modifier.background(Color.Black, RectangleShape)
    )
}

private const val TAG = "PlayerSurface"
