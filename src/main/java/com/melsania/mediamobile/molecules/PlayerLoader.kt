package com.melsania.mediamobile.molecules

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.animations.AnimatedVisibilityAdapterLPD
import com.melsania.mediamobile.util.easeOutSpec

const val TAG_PLAYER_LOADER = "tag_player_loader"
const val TAG_PLAYER_SPINNER = "tag_player_spinner"

/**
 * - Player loader is shown when the player is in loading state.
 * - by default, there is animation on logo with fading in and scaling in
 * - can be disable by isAnimated flag
 * - visibility is controlled by parent
 *
 * @param isVisible boolean to control AnimatedVisibility of composable
 * @param modifier for outermost layout
 * @param isAnimated if true, shows animation
 */
@Composable
internal fun PlayerLoadingLogo(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    isAnimated: Boolean = true,
) {
    // Whether the logo shows follows isVisible alone. isAnimated is only passed on as
    // shouldAnimate.
    AnimatedVisibilityAdapterLPD(
        visible = isVisible,
        modifier = modifier,
        animate = isAnimated,
        enter = fadeIn(easeOutSpec(300)) + scaleIn(
            easeOutSpec(300),
            0.9f,
        ),
        exit = fadeOut(easeOutSpec(300)) + scaleOut(
            easeOutSpec(300),
            0.9f,
        ),
    ) {
        ComposableSingletonsPlayerLoaderKt.lambda1()
    }
}
