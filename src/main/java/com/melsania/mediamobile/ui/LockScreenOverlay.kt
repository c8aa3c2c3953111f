package com.melsania.mediamobile.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.molecules.LockButton

/**
 * Covers the player while its controls are locked: a tap anywhere calls [onTap], and the unlock
 * button shows while [isVisible], hiding again after five seconds.
 */
@Composable
fun BoxScope.LockScreenOverlay(
    isVisible: Boolean,
    onVisibilityChange: (Boolean) -> Unit,
    onTap: () -> Unit,
) {
    LaunchedEffect(isVisible) { lockScreenAutoHide(isVisible, onVisibilityChange) }
    Box(
        modifier = Modifier
            .matchParentSize()
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onTap),
    ) {
        if (isVisible) {
            LockButton(isLocked = true, modifier = Modifier.align(Alignment.Center), onClick = onTap)
        }
    }
}
