/*
 * Accessory tag variant that carries a plain text string.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffSettingsOptionAccessoryText(
    val text: String
) : BffSettingsOptionAccessoryTag()
