package com.melsania.mediamobile.views.portrait

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import com.melsania.mediamobile.views.landscape.PlayerSurface

/**
 * Portrait player scaffold: a [PlayerSurface] filling the box, a tap-anywhere layer mapped to
 * [onSurfaceTap], and overlay slots drawn on top. Each slot defaults to an empty Compose block so
 * the host fills in only the surfaces it renders.
 */
@Composable
fun PortraitPlayerScaffold(
    view: View,
    modifier: Modifier = Modifier,
    overlayTop: @Composable BoxScope.() -> Unit = {},
    onSurfaceTap: () -> Unit = {},
    overlayCenter: @Composable BoxScope.() -> Unit = {},
    overlayBottom: @Composable BoxScope.() -> Unit = {},
    overlayStart: @Composable BoxScope.() -> Unit = {},
    overlayEnd: @Composable BoxScope.() -> Unit = {},
) {
    // Height follows width at 16:9, so a 360dp-wide box is 202.5dp tall.
    Box(modifier = modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black)) {
        PlayerSurface(view = view, modifier = Modifier.matchParentSize())
        // Tap-anywhere layer. Placed above the surface but below every overlay slot, so the
        // overlays receive their own taps first.
        Box(
            modifier = Modifier.matchParentSize().pointerInput(onSurfaceTap) {
                // onSurfaceTap is the pointerInput key, so the detector restarts with each new
                // callback instead of keeping the first one.
                detectTapGestures(onTap = { onSurfaceTap() })
            },
        )
        // Box stacks children in call order: where slots overlap, later ones draw above and get
        // pointer input first, so overlayEnd is topmost.
        overlayTop()
        overlayStart()
        overlayCenter()
        overlayBottom()
        overlayEnd()
    }
}
