package com.melsania.mediamobile.animations

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.norbelor.media.internal.obf.lpd.LpdUtils

@Composable
fun AnimatedVisibilityAdapterLPD(
    visible: Boolean,
    modifier: Modifier = Modifier,
    animate: Boolean = true,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: (@Composable AnimatedVisibilityScope.() -> Unit)? = null,
    innerContent: @Composable () -> Unit
) {
    val isLpd = LpdUtils.isLpd(LocalContext.current)
    val defaultContent: @Composable AnimatedVisibilityScope.() -> Unit = { innerContent() }

    // With animate = false the code still goes through AnimatedVisibility below; only animated
    // calls on LPD devices skip it.
    if (animate && isLpd) {
        // On LPD devices the transition is skipped and the content is shown directly
        if (visible) {
            // The custom content and label are ignored here, and hiding removes innerContent at
            // once.
            Box(modifier = modifier) { innerContent() }
        }
    } else {
        // A non-null content replaces innerContent entirely.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = enter,
            exit = exit,
            label = label,
            content = content ?: defaultContent
        )
    }
}
