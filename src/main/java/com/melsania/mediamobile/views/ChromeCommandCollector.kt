package com.melsania.mediamobile.views

import com.melsania.mediamobile.api.PlayerControlCommand
import com.melsania.mediamobile.views.state.PlayerChromeState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies incoming [PlayerControlCommand]s to the given [PlayerChromeState].
 */
internal class ChromeCommandCollector(
    private val chromeState: PlayerChromeState
) : FlowCollector<PlayerControlCommand> {

    /**
     * Each collected command is applied to chromeState at once. A hide request that arrives while
     * controls are disabled is dropped, not deferred.
     */
    override suspend fun emit(value: PlayerControlCommand) {
        when (value) {
            PlayerControlCommand.HideControls -> {
                // Hide only when the controls have not been disabled
                if (!chromeState.controlsDisabled) {
                    chromeState.hideControls()
                }
            }
        }
    }
}
