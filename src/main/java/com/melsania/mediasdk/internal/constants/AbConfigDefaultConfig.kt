/*
 * Defaults for choosing the Media3 player, by play type, plan and content kind, kept as companion
 * constants and lists.
 */
package com.melsania.mediasdk.internal.constants

class AbConfigDefaultConfig {
    companion object {
        const val DEFAULT_USE_MEDIA3_PLAYER = true
        val DEFAULT_ENABLE_MEDIA3_FOR_PLAY_TYPE = listOf("Watch")
        /**
         * The list holds the four-letter text "null", not a Kotlin null; the VOD list below does
         * the same.
         */
        val DEFAULT_ENABLE_MEDIA3_FOR_LIVE_PLANS = listOf("null")
        val DEFAULT_ENABLE_MEDIA3_FOR_VOD_PLANS = listOf("null")
        const val DEFAULT_ENABLE_MEDIA3_FOR_LIVE_CONTENT = true
        const val DEFAULT_ENABLE_MEDIA3_FOR_VOD_CONTENT = false
        const val DEFAULT_ENABLE_MEDIA3_FOR_PREFETCH_CONTENT = false
    }
    
}
