/*
 * Singleton holder of mutable app state, starting CLOSED, and an enabled flag starting true.
 */
package com.melsania.configlib.impl.appstate

import com.melsania.configlib.api.AppState

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class AppStateKeeper @Inject constructor() {
    var appState = AppState.CLOSED
    var isEnabled = true
}
