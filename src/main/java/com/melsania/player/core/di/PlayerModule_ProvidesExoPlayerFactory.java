/*
 * Builds the CorePlayer bound under the ExoPlayerImpl qualifier by handing nine dependencies and
 * the PlayerModule instance to PlayerModule.providesExoPlayer. The constructor and create() only
 * store providers, so no dependency is touched until get(). Each get() resolves every provider in
 * parameter order, then goes through the static providesExoPlayer, which rejects a null module
 * result. The factory holds no player of its own, so every get() calls the module method again.
 * Any Singleton caching has to come from whatever wraps this factory.
 */
package com.melsania.player.core.di;

import android.content.Context;

import com.melsania.media3.player.prefetch.MediaPrefetcher;
import com.melsania.player.config.HSPlayerConfig;
import com.melsania.player.core.CorePlayer;
import com.melsania.player.core.exo.PlayerHttpHelper;
import com.norbelor.media.internal.obf.download.ExoDownloadCache;
import com.norbelor.media.internal.obf.errorpolicy.PlaybackLoadErrorHandlingPolicy;
import com.norbelor.media.internal.obf.playback.PlayType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The ExoPlayerImpl qualifier keeps this CorePlayer binding apart from the Media3PlayerImpl one,
 * since both produce the same CorePlayer type.
 */
@DaggerGenerated
@QualifierMetadata("com.melsania.player.core.di.qualifiers.ExoPlayerImpl")
@ScopeMetadata("javax.inject.Singleton")
public final class PlayerModule_ProvidesExoPlayerFactory implements Factory<CorePlayer> {
    private final Provider<AdPlayerDependencies> adPlayerDependenciesProvider;
    private final Provider<Context> contextProvider;
    private final Provider<HSPlayerConfig> configProvider;
    private final Provider<ExoDownloadCache> exoCacheProvider;
    private final Provider<OkHttpClient.Builder> httpBuilderProvider;
    /**
     * The field name differs from its type: it supplies the PlaybackLoadErrorHandlingPolicy passed
     * as the sixth module argument.
     */
    private final Provider<PlaybackLoadErrorHandlingPolicy> hsErrorHandlingPolicyProvider;
    /**
     * Held directly rather than through a Provider, so the same module instance serves every
     * get().
     */
    private final PlayerModule module;
    private final Provider<MediaPrefetcher> mediaPrefetcherProvider;
    private final Provider<PlayerHttpHelper> playerHttpHelperProvider;
    private final Provider<PlayType> playTypeProvider;

    /**
     * Only stores references, so building the factory cannot fail because of a dependency.
     * Parameter order differs from field order and must match create().
     */
    public PlayerModule_ProvidesExoPlayerFactory(PlayerModule playerModule, Provider<Context> contextProvider, Provider<HSPlayerConfig> configProvider, Provider<AdPlayerDependencies> adPlayerDependenciesProvider, Provider<PlayerHttpHelper> playerHttpHelperProvider, Provider<PlaybackLoadErrorHandlingPolicy> hsErrorHandlingPolicyProvider, Provider<OkHttpClient.Builder> httpBuilderProvider, Provider<ExoDownloadCache> exoCacheProvider, Provider<PlayType> playTypeProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        this.module = playerModule;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.adPlayerDependenciesProvider = adPlayerDependenciesProvider;
        this.playerHttpHelperProvider = playerHttpHelperProvider;
        this.hsErrorHandlingPolicyProvider = hsErrorHandlingPolicyProvider;
        this.httpBuilderProvider = httpBuilderProvider;
        this.exoCacheProvider = exoCacheProvider;
        this.playTypeProvider = playTypeProvider;
        this.mediaPrefetcherProvider = mediaPrefetcherProvider;
    }

    /**
     * Equivalent to the constructor, with the same argument order.
     */
    public static PlayerModule_ProvidesExoPlayerFactory create(PlayerModule playerModule, Provider<Context> contextProvider, Provider<HSPlayerConfig> configProvider, Provider<AdPlayerDependencies> adPlayerDependenciesProvider, Provider<PlayerHttpHelper> playerHttpHelperProvider, Provider<PlaybackLoadErrorHandlingPolicy> hsErrorHandlingPolicyProvider, Provider<OkHttpClient.Builder> httpBuilderProvider, Provider<ExoDownloadCache> exoCacheProvider, Provider<PlayType> playTypeProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        return new PlayerModule_ProvidesExoPlayerFactory(playerModule, contextProvider, configProvider, adPlayerDependenciesProvider, playerHttpHelperProvider, hsErrorHandlingPolicyProvider, httpBuilderProvider, exoCacheProvider, playTypeProvider, mediaPrefetcherProvider);
    }

    /**
     * Usable without a factory instance when a caller already holds every dependency.
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so a
     * CorePlayer returned here is never null.
     */
    public static CorePlayer providesExoPlayer(PlayerModule playerModule, Context context, HSPlayerConfig hSPlayerConfig, AdPlayerDependencies adPlayerDependencies, PlayerHttpHelper playerHttpHelper, PlaybackLoadErrorHandlingPolicy hSErrorHandlingPolicy, OkHttpClient.Builder builder, ExoDownloadCache exoCache, PlayType playType, MediaPrefetcher mediaPrefetcher) {
        return Preconditions.checkNotNullFromProvides(playerModule.providesExoPlayer(context, hSPlayerConfig, adPlayerDependencies, playerHttpHelper, hSErrorHandlingPolicy, builder, exoCache, playType, mediaPrefetcher));
    }

    @Override // javax.inject.Provider
    public CorePlayer get() {
        // Each provider's get() runs here, left to right, before the module is called. If any
        // dependency throws, no player is built.
        return providesExoPlayer(this.module, this.contextProvider.get(), this.configProvider.get(), this.adPlayerDependenciesProvider.get(), this.playerHttpHelperProvider.get(), this.hsErrorHandlingPolicyProvider.get(), this.httpBuilderProvider.get(), this.exoCacheProvider.get(), this.playTypeProvider.get(), this.mediaPrefetcherProvider.get());
    }
}
