/*
 * Stacks the player's overlays in a Box scope in call order, so each later overlay draws above the
 * earlier ones. The model supplies every visibility flag and text, and user actions go straight to
 * the caller's callbacks.
 */
@file:JvmName("PlayerOverlayLayerSection")

package com.melsania.mediamobile.views.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melsania.mediamobile.api.VideoQualityOption
import com.melsania.mediamobile.molecules.sfn.SFNOverlaySpace
import com.melsania.mediamobile.overlay.QualityOverlay
import com.melsania.mediamobile.ui.LockScreenOverlay
import com.melsania.mediamobile.views.PlayerOverlayUiModel
import com.melsania.mediasdk.mobile.fused.R
import com.norbelor.media.internal.obf.widgets.ErrorOverlay
import com.norbelor.media.internal.obf.widgets.PartnerLogoOverlay

/**
 * Mobile-specific overlay layer for the Player section.
 * Hosts the partner logo, lock screen overlay, quality selector, error overlay and SFN overlay.
 *
 * Content state observed from PlayerOverlayUiModel; event handling delegates to callbacks.
 */
@Composable
fun BoxScope.PlayerOverlayLayer(
    model: PlayerOverlayUiModel,
    content: @Composable BoxScope.() -> Unit = {},
    onLockScreenToggle: (Boolean) -> Unit,
    onLockScreenTap: () -> Unit,
    onQualitySelected: (VideoQualityOption) -> Unit,
    onQualityDismiss: () -> Unit,
    onRetry: () -> Unit,
    onErrorDismiss: () -> Unit,
    onSfnCopyStats: () -> Unit,
    onSfnSnapshot: () -> Unit,
) {
    // Drawn first, so the partner logo sits beneath the caller's content and every overlay after
    // it.
    PartnerLogoOverlay(config = model.partnerLogoConfig)

    // Caller-supplied content lies above the logo but below the lock, quality, error and SFN
    // overlays.
    content()

    // Lock screen overlay, shown only while the controls are locked
    if (model.areControlsLocked) {
        // Inside the locked state, lockScreenUiVisible still decides whether the lock UI shows;
        // visibility changes go to onLockScreenToggle.
        LockScreenOverlay(
            isVisible = model.lockScreenUiVisible,
            onVisibilityChange = onLockScreenToggle,
            onTap = onLockScreenTap,
        )
    }

    // Always composed, with visibility passed in rather than decided here; an empty model title
    // falls back to the localized resource string.
    QualityOverlay(
        isVisible = model.qualityOverlayVisible,
        title = model.qualityTitle.ifEmpty { stringResource(R.string.player_video_quality_title) },
        qualities = model.videoQualities,
        onQualitySelected = onQualitySelected,
        onDismiss = onQualityDismiss,
    )

    // Only a non-null errorState shows the overlay, and showLandscapeUi sets its fullscreen mode.
    model.errorState?.let { error ->
        ErrorOverlay(
            error = error,
            isFullscreen = model.showLandscapeUi,
            retryIconName = model.retryIconName,
            onRetry = onRetry,
            onClose = onErrorDismiss,
        )
    }

    // Both isSfnVisible and sfnEnabled must be true to show the SFN overlay.
    if (model.isSfnVisible && model.sfnEnabled) {
        SFNOverlaySpace(
            statsList = model.mobileSfnItems,
            statsTitle = model.sfnTitle,
            onStart = onSfnCopyStats,
            onClose = onSfnSnapshot,
        )
    }
}
