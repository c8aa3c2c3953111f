package com.melsania.mediasdk.internal

import com.norbelor.media.internal.obf.model.PlayerUiState

/**
 * Builds the UI state required to render the player controls and publishes it.
 */
internal suspend fun InternalPlayerImpl.buildRequiredUiData(shouldShowLoader: Boolean) {
    // Detect live content from contentMetaData
    val detectedLive = resolveLive(playerConfig?.contentMetaData?.live)
    isLive = detectedLive

    // Clears any earlier error before rebuilding, so stale error detail is not republished.
    _playerStateFlow.value = _playerStateFlow.value.copy(errorDetail = null)
    viewHost?.let { host ->
        isLive
        host.refreshLiveState()
    }

    // Build base UI state:
    //  1. Sets UI fields
    //  2. Binds the controls manager
    //  3. Loads base PlayerUiState and marks the selected quality option
    val uiIO = controlsManager?.let { manager ->
        manager.setUiFields(contentTitle, contentSubtitle)
        manager.setUiFields(badgeText, posterUrl)
        manager.bind(uiController)
        manager.bind(uiListener)
        manager.loadUiState()
    }?.let { base ->
        selectedQuality?.let { code ->
            base.copy(qualityOptions = base.qualityOptions.map { it.copy(isSelected = it.code == code) })
        } ?: base
    }
    // If selectedQuality matches no option code, every quality option ends up unselected.
    uiState = uiIO

    if (shouldShowLoader && uiState?.isLoading == true) {
        viewHost?.showLoader()
    }

    // Falls back to a default PlayerUiState when there is no controls manager, so collectors
    // always get a value.
    _uiStateFlow.value = uiState ?: PlayerUiState()
    viewHost?.showControls()

    refreshUi()
}
