/*
 * Stacks the landscape player into a full-screen black box: the player surface sits at the bottom,
 * with five optional slots above it that default to empty.
 */
package com.melsania.mediamobile.views.landscape

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

@Composable
fun LandscapePlayerScaffold(
    view: View,
    modifier: Modifier = Modifier,
    surfaceContent: @Composable BoxScope.() -> Unit = {},
    verticalScrollContent: @Composable BoxScope.() -> Unit = {},
    backButtonContent: @Composable BoxScope.() -> Unit = {},
    controlsOverlayScrimContent: @Composable BoxScope.() -> Unit = {},
    controlsContent: @Composable BoxScope.() -> Unit = {},
) {
    Box(
        modifier
            .fillMaxSize(1f)
            .background(Color.Black, RectangleShape),
    ) {
        // Box draws children in call order, so the controls, drawn last, sit above the scrim, the
        // scroll content and the back button.
        PlayerSurface(view, modifier = Modifier.fillMaxSize(1f))
        surfaceContent()
        controlsOverlayScrimContent()
        verticalScrollContent()
        backButtonContent()
        controlsContent()
    }
}
