/*
 * Accessory tag variant that carries a BffImage icon.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffImage

data class BffSettingsOptionAccessoryIcon(
    val icon: BffImage
) : BffSettingsOptionAccessoryTag()
