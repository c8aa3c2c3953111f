/*
 * Sealed base that the icon and text accessory tags extend.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed class BffSettingsOptionAccessoryTag
