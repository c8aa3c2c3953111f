/*
 * Empty marker interface with no members, so implementing it only adds a shared type.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface SettingItemData
