/*
 * Builds the app's CorePlayer by choosing between an Exo-based player and a Media3-based player,
 * each bound under its own qualifier. The unqualified binding reads flags from
 * HSPlayerConfig.analyticsConfig and Media3Arguments and applies them in a fixed order: the global
 * switch, then the play-type list, then plan and live/VOD checks for Watch only. It also builds a
 * reason label for the choice. Only the chosen implementation is obtained through its Provider and
 * given the label via removeOption. If building or labelling it throws, the code falls back to the
 * Exo player.
 */
package com.melsania.player.core.di

import android.content.Context
import com.melsania.media3.player.config.HSPlayerConfig as Media3HSPlayerConfig
import com.melsania.media3.player.core.di.AdPlayerDependencies as Media3AdPlayerDependencies
import com.melsania.media3.player.core.exo.ExoCorePlayerImpl as Media3ExoCorePlayerImpl
import com.melsania.media3.player.core.exo.PlayerHttpHelper as Media3PlayerHttpHelper
import com.melsania.media3.player.prefetch.MediaPrefetcher
import com.melsania.player.config.HSPlayerConfig
import com.melsania.player.core.CorePlayer
import com.melsania.player.core.di.qualifiers.ExoPlayerImpl
import com.melsania.player.core.di.qualifiers.Media3PlayerImpl
import com.melsania.player.core.exo.ExoCorePlayerImpl
import com.melsania.player.core.exo.PlayerHttpHelper
import androidx.media3.common.util.UnstableApi
import com.norbelor.media.internal.obf.config.Media3Arguments
import com.norbelor.media.internal.obf.download.ExoDownloadCache as ExoCacheHolder
import com.norbelor.media.internal.obf.download.Media3DownloadCache as Media3CacheHolder
import com.norbelor.media.internal.obf.config.Media3ConfigAdapter
import com.norbelor.media.internal.obf.errorpolicy.PlaybackLoadErrorHandlingPolicy as HsErrorHandlingPolicy
import com.norbelor.media.internal.obf.logging.Logger
import com.norbelor.media.internal.obf.media3errorhandling.Media3ErrorHandlingPolicy
import com.norbelor.media.internal.obf.media3player.Media3CorePlayer
import com.norbelor.media.internal.obf.media3playtype.Media3PlayType
import com.norbelor.media.internal.obf.playback.PlayType
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@UnstableApi
@InstallIn(SingletonComponent::class)
class PlayerModule {
    companion object {
        const val TAG = "PreFetchModule"
    }

    /**
     * Qualified Exo binding that providesPlayer reaches through a Provider; when exoCache is
     * absent, null is passed in place of its cache.
     */
    @ExoPlayerImpl
    @Provides
    @Singleton
    fun providesExoPlayer(
        context: Context,
        config: HSPlayerConfig,
        adPlayerDependencies: AdPlayerDependencies,
        playerHttpHelper: PlayerHttpHelper,
        hsErrorHandlingPolicy: HsErrorHandlingPolicy,
        httpBuilder: OkHttpClient.Builder,
        exoCache: ExoCacheHolder?,
        playType: PlayType,
        mediaPrefetcher: MediaPrefetcher?,
    ): CorePlayer =
        ExoCorePlayerImpl(
            context,
            config,
            adPlayerDependencies,
            playerHttpHelper,
            hsErrorHandlingPolicy,
            httpBuilder,
            exoCache?.cache,
            playType,
            mediaPrefetcher,
        )

    /**
     * Qualified Media3 binding: the shared HSPlayerConfig is adapted first, because the HTTP
     * helper and the error policy are both built from the adapted config, not the original.
     */
    @Media3PlayerImpl
    @Provides
    @Singleton
    fun providesMedia3Player(
        context: Context,
        config: HSPlayerConfig,
        media3AdPlayerDependencies: Media3AdPlayerDependencies,
        httpBuilder: OkHttpClient.Builder,
        media3Cache: Media3CacheHolder?,
        playType: PlayType,
        mediaPrefetcher: MediaPrefetcher?,
    ): CorePlayer {
        try {
            val media3Config = convertToMedia3Config(config, context)
            val playerHttpHelper =
                convertToMedia3PlayerHttpHelper(
                    context,
                    media3Config,
                )
            val hsErrorHandlingPolicy =
                convertToMedia3ErrorHandlingPolicy(media3Config)
            // The Media3 player takes its own play-type enum, so the value is mapped; unmapped
            // values become Other.
            val media3PlayType = convertToMedia3PlayType(playType)

            // The Media3 implementation is wrapped in Media3CorePlayer so it can be returned as a
            // CorePlayer.
            return Media3CorePlayer(
                Media3ExoCorePlayerImpl(
                    context,
                    media3Config,
                    media3AdPlayerDependencies,
                    playerHttpHelper,
                    hsErrorHandlingPolicy,
                    httpBuilder,
                    media3Cache?.cache,
                    media3PlayType,
                    mediaPrefetcher,
                ),
            )
        } catch (e: Exception) {
            // The trace is printed, then only the message is carried in an
            // UnsupportedOperationException; providesPlayer catches that and falls back to Exo.
            e.printStackTrace()
            throw UnsupportedOperationException("Failed to create Media3 player: ${e.message}")
        }
    }

    /**
     * Unqualified CorePlayer binding. Because both implementations arrive as Providers, only the
     * one picked below is constructed.
     */
    @Provides
    @Singleton
    fun providesPlayer(
        config: HSPlayerConfig,
        media3Arguments: Media3Arguments,
        playType: PlayType,
        @ExoPlayerImpl
        exoPlayerProvider: Provider<CorePlayer>,
        @Media3PlayerImpl
        media3PlayerProvider: Provider<CorePlayer>,
        mediaPrefetcher: MediaPrefetcher?,
    ): CorePlayer {
        // Every path hands the chosen player a reason label describing the selection.
        val analyticsConfig = config.analyticsConfig
        // These locals feed only the diagnostic log; the decisions below read the same flags again
        // from analyticsConfig and media3Arguments.
        val playTypeName = playType.name
        val useMedia3Player = analyticsConfig.useMedia3Player
        val canPlayMedia3ForThisPlan = media3Arguments.canPlayMedia3ForThisPlan
        val isLive = media3Arguments.isLive
        val enableMedia3ForLive = analyticsConfig.enableMedia3ForLive
        val enableMedia3ForVOD = analyticsConfig.enableMedia3ForVOD
        val enableMedia3ForPrefetch = analyticsConfig.enableMedia3ForPrefetch
        val enableMedia3ForPlayType = analyticsConfig.enableMedia3ForPlayType
        Logger.log(
            "PlayerSelection",
            "Selecting player: " +
                "playType=$playTypeName, " +
                "useMedia3Player=$useMedia3Player, " +
                "canPlayMedia3ForThisPlan=$canPlayMedia3ForThisPlan, " +
                "isLive=$isLive, " +
                "enableMedia3ForLive=$enableMedia3ForLive, " +
                "enableMedia3ForVOD=$enableMedia3ForVOD, " +
                "enableMedia3ForPrefetch=$enableMedia3ForPrefetch, " +
                "enableMedia3ForPlayType=$enableMedia3ForPlayType",
        )

        // Step 1: the global switch overrides everything else, including the play-type list and
        // plan eligibility.
        if (!analyticsConfig.useMedia3Player) {
            Logger.log(
                "PlayerSelection",
                "Decision: Global flag disabled -> using ExoPlayer",
            )
            // This return sits outside the try below, so an exception from the Exo provider here
            // reaches the caller.
            return exoPlayerProvider.get().apply { removeOption("m3.main.off") }
        }

        // Media3 is only considered when this play type (or "all") is enabled.
        val matchedEntry =
            analyticsConfig.enableMedia3ForPlayType.firstOrNull { entry ->
                entry.equals("all", true) || entry.equals(playType.name, true)
            }
        // Step 2: entries are compared ignoring case, so "ALL" or "watch" match; an empty list
        // yields null and therefore Exo with reason m3.playtype.off.
        if (matchedEntry == null) {
            Logger.log(
                "PlayerSelection",
                "Decision: PlayType ${playType.name} not enabled for Media3 -> using ExoPlayer",
            )
            return exoPlayerProvider.get().apply { removeOption("m3.playtype.off") }
        }

        var useMedia3 = false
        var reason = "unknown"
        // Step 3: only Watch playback is further gated by plan eligibility and the live/VOD flags;
        // every other play type that passed step 2 goes straight to Media3.
        val isWatch = playType == PlayType.Watch
        if (isWatch) {
            if (media3Arguments.canPlayMedia3ForThisPlan) {
                when {
                    media3Arguments.isLive && analyticsConfig.enableMedia3ForLive -> {
                        Logger.log(
                            "PlayerSelection",
                            "Decision: Live content and Media3-live enabled -> using Media3",
                        )
                        useMedia3 = true
                    }

                    !media3Arguments.isLive && analyticsConfig.enableMedia3ForVOD -> {
                        Logger.log(
                            "PlayerSelection",
                            "Decision: VOD content and Media3-VOD enabled -> using Media3",
                        )
                        useMedia3 = true
                    }

                    else -> {
                        Logger.log(
                            "PlayerSelection",
                            "Decision: Content type not enabled for Media3 -> using ExoPlayer",
                        )
                        // Exo reasons name the gate that failed: for example, live Watch content
                        // with enableMedia3ForLive false gives m3.live.off.
                        reason = if (media3Arguments.isLive) "m3.live.off" else "m3.vod.off"
                        useMedia3 = false
                    }
                }
            } else {
                Logger.log(
                    "PlayerSelection",
                    "Decision: Plan does not allow Media3 -> using ExoPlayer",
                )
                useMedia3 = false
                reason = "m3.plan.ineligible"
            }
        } else {
            Logger.log(
                "PlayerSelection",
                "Decision: Non-Watch playType -> using Media3",
            )
            useMedia3 = true
        }

        // Media3 reasons are built from tags, not from the branch taken. A non-Watch type
        // therefore still gets a live or vod tag, and a plan tag, when the matching flag is on and
        // the plan allows it.
        if (useMedia3) {
            val selectedTags = mutableListOf("m3", "main")
            if (media3Arguments.isLive && analyticsConfig.enableMedia3ForLive) {
                selectedTags.add("live")
            } else if (!media3Arguments.isLive && analyticsConfig.enableMedia3ForVOD) {
                selectedTags.add("vod")
            }
            if (media3Arguments.canPlayMedia3ForThisPlan) {
                selectedTags.add("plan")
            }
            reason =
                if (selectedTags.size > 2) {
                    selectedTags[0] +
                        "." +
                        selectedTags[1] +
                        "+" +
                        selectedTags
                            .drop(2)
                            .joinToString("+")
                } else {
                    selectedTags.joinToString(".")
                }
        }

        // These local helpers keep Provider.get() and removeOption inside the try below, so a
        // failure in either player path reaches the fallback.
        fun createMedia3Player(reason: String): CorePlayer =
            media3PlayerProvider.get().apply {
                removeOption(reason)
                Logger.log(
                    "PlayerSelection",
                    "Media3 player initialized with reason: $reason",
                )
            }

        fun createExoPlayer(reason: String): CorePlayer =
            exoPlayerProvider.get().apply {
                removeOption(reason)
                Logger.log(
                    "PlayerSelection",
                    "ExoPlayer initialized with reason: $reason",
                )
            }

        try {
            return if (useMedia3) {
                Logger.log(
                    "PlayerSelection",
                    "Final Decision: Media3 selected. Reason: $reason. Initializing Media3 player",
                )
                createMedia3Player(reason)
            } else {
                Logger.log(
                    "PlayerSelection",
                    "Final Decision: ExoPlayer selected. Reason: $reason. Initializing Exo player",
                )
                createExoPlayer(reason)
            }
        } catch (e: Exception) {
            // The fallback requests the Exo provider outside any try, so an exception thrown there
            // propagates to the caller.
            Logger.logWithArgs(
                "PlayerSelection",
                "Error initializing selected player. Falling back to ExoPlayer. ${e.message}",
                e,
            )
            val exoPlayer = exoPlayerProvider.get()
            val res = "m3.fallback.error"
            exoPlayer.removeOption(res)
            // Pass the failure on when the fallback player is an ExoCorePlayerImpl
            if (exoPlayer is ExoCorePlayerImpl) {
                exoPlayer.handleFallbackError(e)
            }
            Logger.log(
                "PlayerSelection",
                "Fallback Decision: ExoPlayer initialized after failure. Reason: $res",
            )
            return exoPlayer
        }
    }

    private fun convertToMedia3Config(
        config: HSPlayerConfig,
        context: Context,
    ): Media3HSPlayerConfig =
        Media3ConfigAdapter(
            config,
        )

    private fun convertToMedia3PlayerHttpHelper(
        context: Context,
        media3Config: Media3HSPlayerConfig,
    ): Media3PlayerHttpHelper =
        Media3PlayerHttpHelper(
            context,
            media3Config,
        )

    /**
     * The HTTP helper and this policy receive the same adapted config instance that the Media3
     * player gets.
     */
    private fun convertToMedia3ErrorHandlingPolicy(media3Config: Media3HSPlayerConfig): Media3ErrorHandlingPolicy =
        Media3ErrorHandlingPolicy(
            media3Config,
        )

    /**
     * Six play types map by name; any other PlayType value becomes Media3PlayType.Other.
     */
    private fun convertToMedia3PlayType(playType: PlayType): Media3PlayType =
        when (playType) {
            PlayType.Onboarding -> Media3PlayType.Onboarding
            PlayType.DetailsTrailer -> Media3PlayType.DetailsTrailer
            PlayType.Billboard -> Media3PlayType.Billboard
            PlayType.Watch -> Media3PlayType.Watch
            PlayType.KeyMoments -> Media3PlayType.KeyMoments
            PlayType.Shorts -> Media3PlayType.Shorts
            else -> Media3PlayType.Other
        }
}
