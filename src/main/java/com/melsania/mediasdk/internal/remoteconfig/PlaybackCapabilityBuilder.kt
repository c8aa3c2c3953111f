package com.melsania.mediasdk.internal.remoteconfig

import android.media.MediaCodecList
import android.media.MediaDrm
import com.google.gson.Gson
import com.melsania.mediasdk.core.manager.ConfigManager
import com.melsania.mediasdk.internal.constants.CapabilitiesDefaultConfig
import java.util.UUID

/**
 * Describes what this device can play, as the BFF and playback APIs take it: the client
 * capabilities (packages, containers, codecs, resolutions...) and the DRM parameters. Remote
 * config can replace any entry with its own list ([KEY_CLIENT_CAPABILITIES], a JSON map).
 */
internal class PlaybackCapabilityBuilder(private val configManager: ConfigManager) {

    /** The capabilities sent with a request. */
    class Capabilities(
        private val clientCapabilities: Map<String, List<String>>,
        private val drmParameters: Map<String, List<String>>,
    ) {
        fun clientCapabilities(): Map<String, List<String>> = clientCapabilities

        fun drmParameters(): Map<String, List<String>> = drmParameters
    }

    private var last: Capabilities? = null

    suspend fun build(): Capabilities {
        val codecs = videoCodecs()
        val widevine = runCatching { MediaDrm.isCryptoSchemeSupported(WIDEVINE) }.getOrDefault(false)
        val client = linkedMapOf(
            "package" to listOf("hls", "dash"),
            "container" to listOfNotNull("fmp4", "ts", "fmp4br".takeIf { CapabilitiesDefaultConfig.DEFAULT_ENABLE_FMP4BR_FOR_STREAMING }),
            "ads" to listOfNotNull("non_ssai", "ssai".takeIf { CapabilitiesDefaultConfig.DEFAULT_ENABLE_SSAI }),
            "audio_channel" to listOf("stereo"),
            "encryption" to listOfNotNull("plain", "widevine".takeIf { widevine }),
            "video_codec" to codecs,
            "resolution" to CapabilitiesDefaultConfig.DEFAULT_CAPABILITY_RESOLUTIONS.sorted(),
        )
        val overrides = configManager.get(KEY_CLIENT_CAPABILITIES, "").takeIf { it.isNotBlank() }?.let {
            runCatching { Gson().fromJson<Map<String, List<String>>>(it, ClientCapabilitiesTypeToken().type) }.getOrNull()
        }
        overrides?.let { client.putAll(it) }
        val drm = mapOf(
            "widevine_security_level" to listOfNotNull(securityLevel().takeIf { widevine }),
            "hdcp_version" to listOf(if (CapabilitiesDefaultConfig.DEFAULT_IS_FHD_LAYER_OUTPUT_PROTECTED) "HDCP_V1" else "HDCP_NO_DIGITAL_OUTPUT"),
        )
        return Capabilities(client, drm).also { last = it }
    }

    /** The capability set last built, as "name:value" entries. */
    fun capabilities(): Set<String> =
        last?.clientCapabilities()?.flatMap { (name, values) -> values.map { "$name:$it" } }?.toSet() ?: emptySet()

    private fun videoCodecs(): List<String> {
        val types = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { !it.isEncoder }
            .flatMap { it.supportedTypes.toList() }
            .toSet()
        return listOfNotNull(
            "h264",
            "h265".takeIf { "video/hevc" in types },
            "vp9".takeIf { "video/x-vnd.on2.vp9" in types },
            "av1".takeIf { CapabilitiesDefaultConfig.DEFAULT_ENABLE_AV1_SUPPORT && "video/av01" in types },
        )
    }

    private fun securityLevel(): String =
        runCatching { MediaDrm(WIDEVINE).use { it.getPropertyString("securityLevel") } }.getOrDefault("L3")

    private companion object {
        val WIDEVINE: UUID = UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed")
        const val KEY_CLIENT_CAPABILITIES = "android.player.client_capabilities"
    }
}
