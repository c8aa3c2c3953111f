package com.melsania.mediasdk.core.bff.models.widget

/**
 * Enum for Bff player settings audio quality
 */
enum class PlayerSettingAudioQuality {
    /**
     * values() and ordinals follow this order, from STEREO to DOLBY_ATMOS.
     */
    STEREO, DOLBY_51, DOLBY_ATMOS;
}
