/*
 * Fetches the config from the manager's source and hands it the stored app state on each call.
 */
package com.melsania.mediasdk.core.manager

import com.melsania.configlib.api.AppState

private class ConfigAppStateSetter(private val configManager: ConfigManager, private val appState: AppState) {

    suspend fun execute() {
        configManager.configSource.fetchConfig().setAppState(appState)
    }
}
