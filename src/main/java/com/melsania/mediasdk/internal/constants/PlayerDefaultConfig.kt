/*
 * Provides default player settings as companion-object constants: retry counts, error-key sets for
 * DRM fallback, general fallback and forced retry, decoder-init retry values, a decoder-fallback
 * flag and a map from host fragments to CDN names. Primitive values are const and are inlined into
 * callers at compile time, so changing one means rebuilding the code that uses it. The sets and
 * the map are ordinary vals, created once along with the companion.
 */
package com.melsania.mediasdk.internal.constants

class PlayerDefaultConfig {
    companion object {
        const val DEFAULT_RETRY_COUNT = 10
        const val DEFAULT_MANIFEST_RETRY_COUNT = 10
        const val DEFAULT_ENABLE_DRM_FALLBACK_FOR_PRIMARY_ASSET_FAILURE = true
        /**
         * All 12 of these keys also appear in DEFAULT_FALLBACK_ERROR_CONFIG_KEYS. The set is built
         * with hashSetOf but typed as a read-only Set, and it has no defined iteration order.
         */
        val DEFAULT_DRM_FALLBACK_ERROR_CONFIG_KEYS: Set<String> = hashSetOf(
            "android.playback.PL-1001",
            "android.playback.DR-1100",
            "android.playback.PL-1200",
            "android.playback.PL-1201",
            "android.playback.PL-1202",
            "android.playback.PL-1203",
            "android.playback.PL-1204",
            "android.playback.PL-1205",
            "android.playback.PL-1206",
            "android.playback.PL-1101",
            "android.playback.NL-4000",
            "android.playback.NL-4030",
        )

        /**
         * This is the widest of the three key sets, with 21 keys. PL-1101, NL-4000 and NL-4030 are
         * in all three sets.
         */
        val DEFAULT_FALLBACK_ERROR_CONFIG_KEYS: Set<String> = hashSetOf(
            "android.playback.DR-1100",
            "android.playback.DR-1101",
            "android.playback.DR-1102",
            "android.playback.PL-1000",
            "android.playback.PL-1001",
            "android.playback.PL-1002",
            "android.playback.PL-1003",
            "android.playback.PL-1004",
            "android.playback.PL-1100",
            "android.playback.PL-1101",
            "android.playback.PL-1102",
            "android.playback.PL-1200",
            "android.playback.PL-1201",
            "android.playback.PL-1202",
            "android.playback.PL-1203",
            "android.playback.PL-1204",
            "android.playback.PL-1205",
            "android.playback.PL-1206",
            "android.playback.PL-1300",
            "android.playback.NL-4000",
            "android.playback.NL-4030",
        )

        /**
         * All five keys are also in the fallback set, and three of them are in the DRM fallback
         * set.
         */
        val DEFAULT_FORCE_RETRY_ERROR_CONFIG_KEYS: Set<String> = hashSetOf(
            "android.playback.PL-1003",
            "android.playback.PL-1100",
            "android.playback.PL-1101",
            "android.playback.NL-4000",
            "android.playback.NL-4030",
        )

        /**
         * The retry count defaults to zero. The delay below is an Int in milliseconds, unlike the
         * Long delays in the retry defaults.
         */
        const val DEFAULT_MEDIA_CODEC_DECODER_INIT_MAX_RETRY = 0
        const val DEFAULT_MEDIA_CODEC_DECODER_INIT_RETRY_DELAY_MS = 50

        const val DEFAULT_ENABLE_DECODER_FALLBACK = true

        // Maps a host fragment to the CDN name
        val DEFAULT_CDN_MAP = hashMapOf(
            "airtel" to "Airtel",
            "bpk" to "Broadpeak",
            "cflare" to "CloudFlare",
            "cf" to "CloudFront",
            "akt" to "Akamai",
            "akamaized" to "Akamai",
            "akamaihd" to "Akamai",
            "ak-media" to "Akamai",
            "jc-ak" to "Akamai",
            "jcevents" to "Akamai",
            "hses" to "Akamai",
            "live" to "Akamai",
            "jiol" to "Jio",
            "gme" to "GME",
            "goog-media" to "GME",
            "jio" to "Fastly",
            "fastly" to "Fastly",
            "llnw" to "Limelight",
            ".2mdn.net" to "Third-party Ads",
            ".adsrvr.org" to "Third-party Ads",
            ".serving-sys.com" to "Third-party Ads",
            ".gvt1.com" to "Third-party Ads",
            ".googlevideo.com" to "Third-party Ads",
            "tile-media" to "Akamai",
        )
    }
}
