/*
 * Provides the unqualified CorePlayer by letting PlayerModule.providesPlayer choose between the
 * ExoPlayerImpl and Media3PlayerImpl bindings. Config, Media3Arguments, PlayType and
 * MediaPrefetcher are resolved on each get(). The two player providers are passed on unresolved,
 * so building either player is left to the module. Calling this factory's get() does not by itself
 * create either player.
 */
package com.melsania.player.core.di;

import com.melsania.media3.player.prefetch.MediaPrefetcher;
import com.melsania.player.config.HSPlayerConfig;
import com.melsania.player.core.CorePlayer;
import com.norbelor.media.internal.obf.config.Media3Arguments;
import com.norbelor.media.internal.obf.playback.PlayType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both qualifiers are listed because the factory takes two CorePlayer providers of the same type,
 * and only these qualifiers tell them apart.
 */
@DaggerGenerated
@QualifierMetadata({"com.melsania.player.core.di.qualifiers.ExoPlayerImpl",
        "com.melsania.player.core.di.qualifiers.Media3PlayerImpl"})
@ScopeMetadata("javax.inject.Singleton")
public final class PlayerModule_ProvidesPlayerFactory implements Factory<CorePlayer> {
    private final Provider<HSPlayerConfig> configProvider;
    private final Provider<CorePlayer> exoPlayerProvider;
    private final Provider<CorePlayer> media3PlayerProvider;
    private final Provider<MediaPrefetcher> mediaPrefetcherProvider;
    private final Provider<Media3Arguments> media3ArgumentsProvider;
    private final Provider<PlayType> playTypeProvider;
    private final PlayerModule module;

    // exoPlayerProvider and media3PlayerProvider share the type Provider<CorePlayer>. Swapping
    // those two arguments still compiles but binds each name to the other player.
    public PlayerModule_ProvidesPlayerFactory(PlayerModule playerModule, Provider<HSPlayerConfig> configProvider, Provider<Media3Arguments> media3ArgumentsProvider, Provider<PlayType> playTypeProvider, Provider<CorePlayer> exoPlayerProvider, Provider<CorePlayer> media3PlayerProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        this.module = playerModule;
        this.configProvider = configProvider;
        this.media3ArgumentsProvider = media3ArgumentsProvider;
        this.playTypeProvider = playTypeProvider;
        this.exoPlayerProvider = exoPlayerProvider;
        this.media3PlayerProvider = media3PlayerProvider;
        this.mediaPrefetcherProvider = mediaPrefetcherProvider;
    }

    public static PlayerModule_ProvidesPlayerFactory create(PlayerModule playerModule, Provider<HSPlayerConfig> configProvider, Provider<Media3Arguments> media3ArgumentsProvider, Provider<PlayType> playTypeProvider, Provider<CorePlayer> exoPlayerProvider, Provider<CorePlayer> media3PlayerProvider, Provider<MediaPrefetcher> mediaPrefetcherProvider) {
        return new PlayerModule_ProvidesPlayerFactory(playerModule, configProvider, media3ArgumentsProvider, playTypeProvider, exoPlayerProvider, media3PlayerProvider, mediaPrefetcherProvider);
    }

    // Takes Provider<CorePlayer> instead of CorePlayer for both players, so a direct caller of
    // this method also leaves player creation to the module.
    public static CorePlayer providesPlayer(PlayerModule playerModule, HSPlayerConfig hSPlayerConfig, Media3Arguments media3Arguments, PlayType playType, Provider<CorePlayer> exoPlayer, Provider<CorePlayer> media3Provider, MediaPrefetcher mediaPrefetcher) {
        return Preconditions.checkNotNullFromProvides(playerModule.providesPlayer(hSPlayerConfig, media3Arguments, playType, exoPlayer, media3Provider, mediaPrefetcher));
    }

    @Override // javax.inject.Provider
    public CorePlayer get() {
        // The two player providers go through as they are, without get(), while the other four
        // dependencies are resolved first.
        return providesPlayer(this.module, this.configProvider.get(), this.media3ArgumentsProvider.get(), this.playTypeProvider.get(), this.exoPlayerProvider, this.media3PlayerProvider, this.mediaPrefetcherProvider.get());
    }
}
