/*
 * Immutable model of one video quality choice in the player settings, carrying display text,
 * badge, selection state, stream dimensions, codes and an optional accessory.
 */
package com.melsania.mediasdk.core.bff.models.widget

data class BffPlayerSettingsVideoQualityOption(
    val title: String,
    val subtitle: String,
    val description: String,
    val badgeType: BffBadgeType,
    override val isSelected: Boolean,
    val bitrate: Int,
    val width: Int,
    val height: Int,
    val code: String,
    val analyticsCode: String,
    val accessory: BffSettingsOptionAccessory?,
    val maxHeight: Int,
    val mediaId: Long = -1L
    
) : BffSettingsOption(isSelected)
