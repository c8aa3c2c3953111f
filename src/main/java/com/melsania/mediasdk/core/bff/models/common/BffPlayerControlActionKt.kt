/*
 * Converts incoming player control messages into BFF models. toBffPlayerControlAction passes the
 * message's params to toBffPlayerControlActionParam, which switches on paramsCase. A general
 * action becomes BffGeneralControlParams through the kind mapping. An open-settings action becomes
 * BffOpenPlayerSettingsParams, with each settings type converted. Any other case is reported as an
 * UnsupportedDataException instead of being mapped.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.error.UnsupportedDataException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.melsania.mediasdk.core.bff.models.feature.player.toPlayerSettingsType
import com.norbelor.media.internal.obf.bff.GeneralPlayerAction
import com.norbelor.media.internal.obf.bff.OpenPlayerSettingsAction
import com.norbelor.media.internal.obf.bff.ParamsCase
import com.norbelor.media.internal.obf.bff.PlayerControlAction
import com.norbelor.media.internal.obf.bff.PlayerControlKind
import com.norbelor.media.internal.obf.bff.PlayerControlParams

/**
 * Maps each listed kind to the same-named control type, so TOGGLE_PLAY_PAUSE gives
 * TOGGLE_PLAY_PAUSE; any kind not listed falls to DEFAULT rather than throwing.
 */
internal fun PlayerControlKind.toBffControlType(): BffControlType {
    return when (this) {
        PlayerControlKind.MUTE -> BffControlType.MUTE
        PlayerControlKind.UN_MUTE -> BffControlType.UN_MUTE
        PlayerControlKind.LANDSCAPE -> BffControlType.LANDSCAPE
        PlayerControlKind.PORTRAIT -> BffControlType.PORTRAIT
        PlayerControlKind.LOCK_SCREEN -> BffControlType.LOCK_SCREEN
        PlayerControlKind.UNLOCK_SCREEN -> BffControlType.UNLOCK_SCREEN
        PlayerControlKind.PAUSE -> BffControlType.PAUSE
        PlayerControlKind.RESUME -> BffControlType.RESUME
        PlayerControlKind.MATCH_HUB -> BffControlType.MATCH_HUB
        PlayerControlKind.TOGGLE_PLAY_PAUSE -> BffControlType.TOGGLE_PLAY_PAUSE
        else -> {
            BffControlType.DEFAULT
        }
    }
}

internal fun GeneralPlayerAction.toBffGeneralControlParams(): BffPlayerControlParam {
    val bffControlType = type.toBffControlType()
    return BffGeneralControlParams(bffControlType)
}

/**
 * Keeps list order and size, so two incoming types give two settings types in the same order, and
 * an empty list gives empty params.
 */
internal fun OpenPlayerSettingsAction.toBffOpenPlayerSettingsParams(): BffPlayerControlParam {
    return BffOpenPlayerSettingsParams(typesList.map { it.toPlayerSettingsType() })
}

internal fun PlayerControlAction.toBffPlayerControlAction(): BffPlayerControlAction {
    return BffPlayerControlAction(params.toBffPlayerControlActionParam())
}

internal fun PlayerControlParams.toBffPlayerControlActionParam(): BffPlayerControlParam? {
    return when (paramsCase) {
        ParamsCase.GENERAL_PLAYER_ACTION -> generalPlayerAction.toBffGeneralControlParams()
        ParamsCase.OPEN_PLAYER_SETTINGS -> openPlayerSettings.toBffOpenPlayerSettingsParams()
        else -> {
            logUnsupportedException(
                UnsupportedDataException(
                    "$paramsCase is not supported in ${PlayerControlParams::class.simpleName}"
                )
            )
        }
    }
}
