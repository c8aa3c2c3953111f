/*
 * Builds the CorePlayer bound under the Media3PlayerImpl qualifier. Seven dependencies and the
 * PlayerModule instance go to PlayerModule.providesMedia3Player, and its result must be non-null.
 * The constructor and create() only store providers, so get() is where every dependency is
 * resolved. No instance is cached here, so each get() calls the module method again.
 */
package com.melsania.player.core.di;

import android.content.Context;

import com.melsania.media3.player.prefetch.MediaPrefetcher;
import com.melsania.player.config.HSPlayerConfig;
import com.melsania.player.core.CorePlayer;
import com.norbelor.media.internal.obf.download.Media3DownloadCache;
import com.norbelor.media.internal.obf.playback.PlayType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * This is the Media3PlayerImpl counterpart of the ExoPlayerImpl factory. It takes no
 * PlayerHttpHelper or error handling policy, and it takes Media3DownloadCache where that one takes
 * ExoCache.
 */
@DaggerGenerated
@QualifierMetadata("com.melsania.player.core.di.qualifiers.Media3PlayerImpl")
@ScopeMetadata("javax.inject.Singleton")
public final class PlayerModule_ProvidesMedia3PlayerFactory implements Factory<CorePlayer> {
    private final Provider<Context> contextProvider;
    private final Provider<HSPlayerConfig> configProvider;
    private final Provider<OkHttpClient.Builder> httpBuilderProvider;
    private final Provider<PlayType> playTypeProvider;
    private final Provider<Media3DownloadCache> media3CacheProvider;
    private final Provider<MediaPrefetcher> mediaPrefetcherProvider;
    /**
     * Fully qualified because it is the media3 package's AdPlayerDependencies. That is a different
     * type from the same-named class in this package, which the ExoPlayer factory resolves.
     */
    private final Provider<com.melsania.media3.player.core.di.AdPlayerDependencies> media3AdPlayerDependenciesProvider;
    private final PlayerModule module;

    /**
     * Argument order is module, context, config, ad dependencies, HTTP builder, cache, play type,
     * prefetcher. create() and providesMedia3Player keep the same order.
     */
    public PlayerModule_ProvidesMedia3PlayerFactory(PlayerModule playerModule, Provider<Context> contextProvider, Provider<HSPlayerConfig> configProvider, Provider<com.melsania.media3.player.core.di.AdPlayerDependencies> media3AdPlayerDependenciesProvider, Provider<OkHttpClient.Builder> httpBuilderProvider, Provider<Media3DownloadCache> media3CacheProvider, Provider<PlayType> playTypeProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        this.module = playerModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.media3AdPlayerDependenciesProvider = media3AdPlayerDependenciesProvider;
        this.httpBuilderProvider = httpBuilderProvider;
        this.media3CacheProvider = media3CacheProvider;
        this.playTypeProvider = playTypeProvider;
        this.mediaPrefetcherProvider = mediaPrefetcherProvider;
    }

    public static PlayerModule_ProvidesMedia3PlayerFactory create(PlayerModule playerModule, Provider<Context> contextProvider, Provider<HSPlayerConfig> configProvider, Provider<com.melsania.media3.player.core.di.AdPlayerDependencies> media3AdPlayerDependenciesProvider, Provider<OkHttpClient.Builder> httpBuilderProvider, Provider<Media3DownloadCache> media3CacheProvider, Provider<PlayType> playTypeProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        return new PlayerModule_ProvidesMedia3PlayerFactory(playerModule, contextProvider, configProvider, media3AdPlayerDependenciesProvider, httpBuilderProvider, media3CacheProvider, playTypeProvider, mediaPrefetcherProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException when the module returns null, so
     * callers never receive a null CorePlayer.
     */
    public static CorePlayer providesMedia3Player(PlayerModule playerModule, Context context, HSPlayerConfig hSPlayerConfig, com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependencies, OkHttpClient.Builder builder, Media3DownloadCache media3Cache, PlayType playType, MediaPrefetcher mediaPrefetcher) {
        return Preconditions.checkNotNullFromProvides(playerModule.providesMedia3Player(context, hSPlayerConfig, media3AdPlayerDependencies, builder, media3Cache, playType, mediaPrefetcher));
    }

    @Override // javax.inject.Provider
    public CorePlayer get() {
        // All seven dependencies are resolved before the module runs. Each one is therefore
        // created or fetched on every call, whether or not the module uses it.
        return providesMedia3Player(this.module, this.contextProvider.get(), this.configProvider.get(), this.media3AdPlayerDependenciesProvider.get(), this.httpBuilderProvider.get(), this.media3CacheProvider.get(), this.playTypeProvider.get(), this.mediaPrefetcherProvider.get());
    }
}
