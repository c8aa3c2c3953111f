package com.melsania.mediamobile.views.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melsania.mediamobile.api.overlay.OverlayRegistration
import com.melsania.mediamobile.icons.FontIcon
import com.melsania.mediamobile.icons.SoulIcons
import com.melsania.mediamobile.molecules.FullScreenButton
import com.melsania.mediamobile.molecules.LockButton
import com.melsania.mediamobile.molecules.SettingsButton
import com.melsania.mediamobile.molecules.header.PlayerHeader
import com.melsania.mediamobile.themes.HotstarTheme
import com.melsania.mediamobile.themes.PlayerTheme
import com.melsania.mediamobile.views.PlayerHeaderUiModel
import com.melsania.mediamobile.views.overlay.MobileOverlaySlot

/**
 * Renders the top bar of the player overlay — title, subtitle, back button, action buttons and
 * the overlay slot — forwarding all layout and interaction data from [model].
 *
 * The [LockButton] and the overlay slot are rendered only in landscape mode
 * ([PlayerHeaderUiModel.showLandscapeUi]).  Action buttons are shown only once playback has
 * started and while the controls are not transitioning to the locked state.
 *
 * @param scope             [BoxScope] passed down from the enclosing [Box], required by the molecule's
 *                          layout model.
 * @param modifier          Modifier passed to the header.
 * @param model             Snapshot of derived state for the header.
 * @param onBackClick       Invoked when the back arrow is tapped.
 * @param onLockClick       Invoked when the lock button is tapped (landscape only).
 * @param onSettingsClick   Invoked when the settings/quality button is tapped and the quality overlay is enabled.
 * @param onSfnClick        Passed to the settings button when SFN is enabled.
 * @param onFullScreenClick Invoked when the full-screen button is tapped.
 * @param registration      Optional [OverlayRegistration].
 *                          When non-null and in landscape mode, it is shown in the header's overlay slot.
 */
@Composable
fun PlayerHeaderSection(
    scope: BoxScope,
    modifier: Modifier = Modifier,
    model: PlayerHeaderUiModel,
    onBackClick: () -> Unit,
    onLockClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onSfnClick: () -> Unit,
    onFullScreenClick: () -> Unit,
    registration: OverlayRegistration? = null,
    ) {
    // An empty name falls back to arrowBack. Any other name is looked up with SoulIcons.getByName.
    val backIcon: FontIcon = if (model.backIconName.isNotEmpty()) SoulIcons.getByName(model.backIconName) else SoulIcons.arrowBack
    val settingsIcon: FontIcon = if (model.settingsIconName.isNotEmpty()) SoulIcons.getByName(model.settingsIconName) else SoulIcons.settings
    // Landscape needs only qualityButtonVisible. Portrait also needs an external settings host.
    // For example, portrait with visible true and no host gives false.
    val showQuality: Boolean = if (model.showLandscapeUi) model.qualityButtonVisible else model.qualityButtonVisible && model.hasExternalPortraitSettingsHost
    // A hidden title or subtitle is passed as an empty string rather than omitted.
    scope.PlayerHeader(
        model.visible,
        if (model.headerTitleVisible) model.title else "",
        modifier,
        if (model.headerSubtitleVisible) model.subtitle else "",
        model.animateControls,
        model.controlsWithVerticalSlideAnim,
        model.backButtonVisible,
        backIcon,
        onBackClick,
        {
            // The overlay slot is composed only in landscape with a registration. Its visibility
            // also needs playback started and no lock transition, the same gate used for the
            // action buttons.
            if (model.showLandscapeUi) {
                if (registration != null) {
                    val playerHeaderOverlaySlotModifier =
                        Modifier
                            .padding(horizontal = HotstarTheme.spacings.space01)
                            .size(PlayerTheme.sizes.iconButtonSize)
                    val slotVisible = model.visible && model.hasPlaybackStarted && !model.isTransitioningToLocked
                    MobileOverlaySlot(registration, playerHeaderOverlaySlotModifier, slotVisible)
                }
            }
        },
        {
            // No action buttons are composed before playback starts or during a lock transition.
            if (model.hasPlaybackStarted && !model.isTransitioningToLocked) {
                if (model.showLandscapeUi && model.lockButtonVisible) {
                    LockButton(false, Modifier, onLockClick)
                }

                if (model.settingsButtonVisible && showQuality) {
                    // Keyed on model and onSettingsClick, so the click lambda is rebuilt only when
                    // either changes by equals.
                    val onClick = remember(model, onSettingsClick) {
                        { onQualityOverlayClick(model, onSettingsClick) }
                    }
                    // The SFN handler is passed only when sfnEnabled is set. Otherwise the button
                    // gets null.
                    SettingsButton(
                        Modifier,
                        settingsIcon,
                        onClick,
                        if (model.sfnEnabled) onSfnClick else null,
                        model.sfnLongPressDurationMs,
                    )
                }

                // The full-screen button appears only in responsive launch mode. It is told the
                // current orientation.
                if (model.isResponsiveLaunchMode && model.fullScreenButtonVisible) {
                    FullScreenButton(model.showLandscapeUi, Modifier, onFullScreenClick)
                }
            }
        },
    )
}

/**
 * Forwards settings taps only when [PlayerHeaderUiModel.qualityOverlayEnable] is set.
 */
private fun onQualityOverlayClick(model: PlayerHeaderUiModel, onSettingsClick: () -> Unit) {
    // The settings button can be shown while qualityOverlayEnable is false. Its taps are then
    // dropped.
    if (model.qualityOverlayEnable) {
        onSettingsClick()
    }
}
