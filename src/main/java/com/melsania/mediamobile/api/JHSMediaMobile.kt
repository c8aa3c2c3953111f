package com.melsania.mediamobile.api

import android.content.Context
import android.util.Log
import com.norbelor.media.internal.obf.player.InternalPlayerFactory

object JHSMediaMobile {
    private const val TAG = "JHSMediaMobileSDK"

    private fun logPartnerLogoDeprecation() {
        Log.w(
            TAG,
            """
            [JHSMediaSDK] [WARNING] 'partnerLogo' passed in configure() is deprecated.
            Use PlayOptions in sdk.play(channelId, options) instead.
            'partnerLogo' passed in configure() support will be removed by September 30, 2026.
            environment, partnerId, and partnerToken are not deprecated — they remain configure-time settings and are not available in PlayOptions.
            """.trimIndent(),
        )
    }

    /**
     * Entry point for Mobile SDK.
     * @param context Any context; its application context is used
     * @param partnerId Partner ID (string)
     * @param partnerToken Partner Token (string)
     * @param options Optional MobileOptions with custom settings
     * @return JHSMediaMobileSdkPlayer instance
     */
    fun configure(
        context: Context,
        partnerId: String,
        partnerToken: String,
        options: MobileOptions? = null,
    ): JHSMediaMobileSdkPlayer {
        // The deprecated logo only triggers a warning; configuration goes on either way.
        if (options?.configuredPartnerLogo != null) {
            logPartnerLogoDeprecation()
        }

        // The player outlives any single screen, so holding the application context keeps an
        // Activity from being retained after it is destroyed.
        val appContext = context.applicationContext

        // Options are optional, so coreOptions is null when none are given and is handed to the
        // factory as null.
        val coreOptions = options?.toCoreOptions()

        val nativePlayer: com.melsania.mediasdk.internal.MobilePlayer =
            InternalPlayerFactory.create(
                appContext,
                partnerId,
                partnerToken,
                coreOptions,
            )

        // Each configure() call builds a new native player and a new wrapper; this object caches
        // neither.
        return JHSMediaMobileSdkPlayerImpl(nativePlayer)
    }
}
