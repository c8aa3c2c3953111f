package com.melsania.mediamobile.molecules

import androidx.annotation.RawRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.requiredSize

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.melsania.mediamobile.atoms.icons.HSFontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.themes.WatchTheme
import com.melsania.mediamobile.util.AnimationProvider
import com.melsania.mediasdk.mobile.fused.R

/** TEST TAG */
const val TAG_LOCK_BUTTON = "tag_lock_button"

private val LockIconVisualSize = 24.dp

/**
 * Lock/unlock button for the player controls. Shows a Lottie lock animation once a composition has
 * loaded, and falls back to a Soul lock icon (closed when locked, open when unlocked) until then.
 *
 * Behaviour variants supported via [playOnMountAnimationRes]:
 * - `null` → the default lock animation for the current state is shown from its first frame.
 * - non-null → that animation is played once on mount, after which the default lock animation is
 *   shown from its first frame.
 *
 * In both variants a click fires [onClick] and then plays the default lock animation. Clicks are
 * ignored while an animation is playing and before the mount animation has finished.
 *
 * @param isLocked Whether the player is in locked mode.
 * @param modifier Optional modifier.
 * @param onClick Click handler fired by both variants.
 * @param playOnMountAnimationRes Optional Lottie raw resource played once on mount. Pass null to
 *   skip the mount animation.
 * @param contentDescription Accessibility label override. Defaults to a state-derived localised
 *   label (unlock/lock controls).
 */
@Composable
fun LockButton(
  isLocked: Boolean,
  modifier: Modifier = Modifier,
  onClick: () -> Unit = {},
  @RawRes playOnMountAnimationRes: Int? = null,
  contentDescription: String? =
    if (isLocked) stringResource(R.string.player_unlock_controls)
    else stringResource(R.string.player_lock_controls),
) {
  val lockIcon = if (isLocked) SoulIcons.lockCloseFill else SoulIcons.lockOpenLine
  val lockRes = AnimationProvider.getLockControlsRes(isLocked)

  val defaultComposition by
    com.airbnb.lottie.compose.rememberLottieComposition(
      com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(lockRes)
    )
  val mountComposition by
    com.airbnb.lottie.compose.rememberLottieComposition(
      com.airbnb.lottie.compose.LottieCompositionSpec.RawRes(
        playOnMountAnimationRes ?: lockRes
      )
    )
  // Keyed on lockRes, so each lock state gets a fresh animatable whose composition is null until
  // the first snapTo.
  val animatable = remember(lockRes) { com.airbnb.lottie.compose.LottieAnimatable() }
  // Keyed on lockRes so a lock state change resets the counter to 0. The click effect then
  // restarts and returns early instead of firing onClick again for the new state.
  var animationTrigger by remember(lockRes) { androidx.compose.runtime.mutableIntStateOf(0) }
  var hasPlayedMountAnimation by remember(playOnMountAnimationRes) { mutableStateOf(false) }
  var isReadyForClickAnimation by
    remember(playOnMountAnimationRes) {
      mutableStateOf(playOnMountAnimationRes == null)
    }

  // Plays the mount animation once (if any), then shows the default animation and enables clicks.
  LaunchedEffect(
    playOnMountAnimationRes,
    mountComposition,
    defaultComposition.takeIf { playOnMountAnimationRes == null },
  ) {
    if (playOnMountAnimationRes == null || hasPlayedMountAnimation || mountComposition == null) {
      if (playOnMountAnimationRes == null && defaultComposition != null) {
        // The snap happens only without a mount resource. After the mount animation, the handoff
        // below does the snap instead.
        animatable.snapTo(defaultComposition, 0f)
      }
      isReadyForClickAnimation = playOnMountAnimationRes == null || hasPlayedMountAnimation
      return@LaunchedEffect
    }
    // Show the mount composition from its first frame, then play it through.
    animatable.snapTo(mountComposition, 0f)
    // animate suspends until the mount animation ends. defaultComposition is only a key when there
    // is no mount resource, so its loading does not restart this effect mid-animation.
    animatable.animate(mountComposition!!)
    hasPlayedMountAnimation = true
    // Hand off to the default composition.
    if (defaultComposition != null) {
      animatable.snapTo(defaultComposition, 0f)
    }
    isReadyForClickAnimation = true
  }

  // On each click: fire [onClick], then replay the default animation from its first frame.
  LaunchedEffect(animationTrigger) {
    // 0 means no click has been counted yet, so onClick is not fired on first composition or after
    // a reset.
    if (animationTrigger == 0) return@LaunchedEffect
    // onClick still fires when the default composition has not loaded; only the animation is
    // skipped.
    if (defaultComposition == null) {
      onClick()
      return@LaunchedEffect
    }
    onClick()
    animatable.snapTo(defaultComposition, 0f)
    // The !! is needed because a delegated property cannot be smart cast; the null check above
    // already covered it.
    animatable.animate(defaultComposition!!)
  }

  val interactionSource = remember { MutableInteractionSource() }
  val baseModifier =
    modifier
      .padding(HotstarTheme.spacings.space01)
      .size(PlayerTheme.sizes.iconButtonSize)
      .clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = {
          // Only counted once ready and while no animation is playing; the effect above reacts.
          if (isReadyForClickAnimation && !animatable.isPlaying) {
            animationTrigger = animationTrigger + 1
          }
        },
      )
      .semantics(mergeDescendants = false) {
        role = androidx.compose.ui.semantics.Role.Button
        // With a null description, only the Button role is set.
        contentDescription?.let { this.contentDescription = it }
      }
  Box(modifier = baseModifier) {
    // The font icon shows only until either composition loads.
    if (defaultComposition == null && mountComposition == null) {
      HSFontIcon(
        lockIcon,
        modifier =
          Modifier.align(Alignment.Center)
            .size(WatchTheme.sizes.playerControlHeaderIconSize)
            .testTag(TAG_LOCK_BUTTON),
        color = HotstarTheme.colors.onImage,
      )
    } else {
      // Prefer the composition the animatable is currently driving, else whichever has loaded.
      val animatableComposition = animatable.composition
      val displayComposition =
        animatableComposition ?: defaultComposition ?: mountComposition
      com.airbnb.lottie.compose.LottieAnimation(
        composition = displayComposition,
        progress = { animatable.progress },
        modifier =
          Modifier.size(LockIconVisualSize)
            .requiredSize(LockIconVisualSize)
            .align(Alignment.Center)
            .testTag(TAG_LOCK_BUTTON),
        contentScale = ContentScale.Fit,
      )
    }
  }
}
