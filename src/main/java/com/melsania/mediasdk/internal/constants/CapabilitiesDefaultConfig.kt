/*
 * Compile-time defaults for device capability detection: output protection, codec enablement and
 * profile strings, Dolby Vision, HDR and AV1 profile bit fields, rollout percentages and request
 * payload parameters. Boolean flags pick which checks run, and the profile fields are single-bit
 * masks that can be combined.
 */
package com.melsania.mediasdk.internal.constants

class CapabilitiesDefaultConfig {
    companion object {
        const val DEFAULT_IS_FHD_LAYER_OUTPUT_PROTECTED = true
        const val DEFAULT_ENABLE_FMP4BR_FOR_STREAMING = true
        const val DEFAULT_ENABLE_SENDING_HDCP_NO_DIGITAL_OUTPUT_FOR_NO_HDMI_CONNECTED = false

        const val DEFAULT_PLATFORM = "android"
        const val DEFAULT_APP_VERSION = "1"
        const val DEFAULT_ENABLE_SSAI = true
        const val DEFAULT_PAYLOAD_PARAMS_IS_TV_LADDER = true
        const val DEFAULT_PAYLOAD_PARAMS_LANGUAGE = ""
        const val DEFAULT_PAYLOAD_PARAMS_DOWNLOAD = false
        const val DEFAULT_ENABLE_AV1_SUPPORT = false
        const val DEFAULT_ENABLE_HEVC_CHECK_FOR_4K_RESOLUTION = false
        const val DEFAULT_VP9_CODEC_PROFILE = ""
        const val DEFAULT_HEVC_CODEC_PROFILE = "hvc1.1.6.L120.90"
        const val DEFAULT_AV1_CODEC_PROFILE = "av01.0.04M.10"

        const val DEFAULT_FORCE_DETECT_ALL_AUDIO_CAPABILITIES = true
        const val DEFAULT_USE_TOTAL_PIXELS_FOR_RESOLUTION_TAGS = false
        /**
         * Each of these four values is one bit: 32 is bit 5, 4096 bit 12, 8192 bit 13 and 2 bit 1,
         * so they can be OR-ed together and tested with AND.
         */
        const val DEFAULT_ENABLE_DV_FOR_PROFILES_BIT_FIELD = 32 // Dolby Vision Profile 5
        const val DEFAULT_ENABLE_HDR10_FOR_PROFILES_BIT_FIELD = 4096 // HEVC Main10 HDR10
        const val DEFAULT_ENABLE_HDR10_PLUS_FOR_PROFILES_BIT_FIELD = 8192 // HEVC Main10 HDR10+
        const val DEFAULT_ENABLE_AV1_FOR_PROFILES_BIT_FIELD = 2 // AV1 Main10

        const val DEFAULT_USE_CODEC_CHECK_FOR_DV = true
        const val DEFAULT_USE_CODEC_CHECK_FOR_HDR10 = true

        const val DEFAULT_ENABLE_NON_SECURE_VIDEO_CODECS = false
        const val DEFAULT_ENABLE_AUDIO_CODEC = false
        const val DEFAULT_ENABLE_ATMOS_NRDP_CHECK = true
        const val DEFAULT_ENABLE_GOOGLE_DAV1D = false

        /**
         * All three rollout percentages default to 0.
         */
        const val DEFAULT_AV1_CLIENT_PERCENTAGE_ROLLOUT = 0
        const val DEFAULT_AV1_CLIENT_PERCENTAGE_ROLLOUT_HS_DAV1D = 0
        const val DEFAULT_AV1_CLIENT_PERCENTAGE_ROLLOUT_G_DAV1D = 0
        const val DEFAULT_ENABLE_DISNEY_DRM_CAPABILITY_CHECK = false
        /**
         * A mutable HashSet shared through the companion object, so a change by any caller is seen
         * by every reader; its type matches CapabilitiesRemoteConfigTypeOfHashSet.
         */
        val DEFAULT_CAPABILITY_RESOLUTIONS = hashSetOf("sd", "hd")
    }
}
