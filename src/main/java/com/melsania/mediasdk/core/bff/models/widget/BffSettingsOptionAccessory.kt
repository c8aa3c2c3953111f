/*
 * Pairs an accessory tag with optional actions for a settings option.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffActions

data class BffSettingsOptionAccessory(
    val tag: BffSettingsOptionAccessoryTag,
    val actions: BffActions?
)
