package com.melsania.player

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.melsania.media3.player.prefetch.MediaPrefetcher
import com.melsania.player.config.HSPlayerConfig
import com.melsania.player.core.AdPlaybackEventHandlerFactory
import com.melsania.player.core.CorePlayer
import com.melsania.player.core.DaggerPlayerComponent
import com.melsania.player.core.di.AdPlayerDependencies
import com.norbelor.media.internal.obf.config.Media3Arguments
import com.norbelor.media.internal.obf.playback.PlayType
import com.norbelor.media.internal.obf.state.PlayerState
import okhttp3.OkHttpClient
import com.melsania.media3.player.core.di.AdPlayerDependencies as Media3AdPlayerDependencies

/**
 * The SDK's player: its engine is the CorePlayer that the player component chooses for the config,
 * the play type and the content (ExoPlayer or Media3, PlayerModule.providesPlayer). It plays
 * without ads; the download caches and the prefetcher are optional.
 */
internal class HSPlayer(
    context: Context,
    config: HSPlayerConfig,
    okHttpBuilder: OkHttpClient.Builder,
    playType: PlayType,
    media3Arguments: Media3Arguments,
    downloadExoCache: Cache? = null,
    downloadMedia3Cache: androidx.media3.datasource.cache.Cache? = null,
    mediaPrefetcher: MediaPrefetcher? = null,
) : Player {
    val engine: CorePlayer =
        DaggerPlayerComponent.builder()
            .application(context.applicationContext)
            .playerConfig(config)
            .adPlayerDependencies(
                object : AdPlayerDependencies {
                    override val adPlaybackEventHandlerFactory: AdPlaybackEventHandlerFactory = AdPlaybackEventHandlerFactory.EMPTY
                },
            ).media3AdPlayerDependencies(
                object : Media3AdPlayerDependencies {
                    override fun initialize() = Unit
                },
            ).okhttpBuilder(okHttpBuilder)
            .downloadExoCache(downloadExoCache)
            .downloadMedia3Cache(downloadMedia3Cache)
            .mediaPrefetcher(mediaPrefetcher)
            .playType(playType)
            .media3AdditionalArguments(media3Arguments)
            .build()
            .getPlayer()

    /** Loads the content into the engine; prepare() then starts loading it. */
    fun load(playerState: PlayerState) = engine.loadSource(playerState)

    fun prepare() = engine.prepare()

    fun release() = engine.release()
}
