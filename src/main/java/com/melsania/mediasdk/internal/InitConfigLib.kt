package com.melsania.mediasdk.internal

import com.melsania.mediasdk.core.manager.ConfigManager

/** Initializes the config library through the given config manager. */
internal suspend fun initConfigLib(initializedConfigManager: ConfigManager) {
    // The caller supplies the manager, and this only starts its initialization.
    initializedConfigManager.initialize()
}
