package com.melsania.mediamobile.api

/**
 * Configuration options for a single play() call.
 *
 * Extensible data class for per-playback configurations like partner logo,
 * feature flags, and other playback-specific settings.
 *
 * ### Usage
 * ```kotlin
 * player.play(
 *     channelId = "123",
 *     options = MobilePlayOptions(
 *         partnerLogo = PartnerLogo(asset = logoAsset, position = PartnerLogo.Position.TOP_RIGHT),
 *         enableChannelZapping = true
 *     )
 * )
 * ```
 *
 * @param partnerLogo Optional partner logo configuration for branding
 */
data class MobilePlayOptions(
    val partnerLogo: PartnerLogo? = null,
    val enableChannelZapping: Boolean = false,
    val enablePlayerControls: Boolean = true
)
