/*
 * Builds a small dependency graph whose single output is a CorePlayer, assembled from values
 * handed to a fluent builder. The Builder collects the inputs, and build() insists that seven of
 * them are set before it creates PlayerComponentImpl. The constructor wraps each input in a
 * Provider and chains factory providers: one for an Exo-based player, one for a Media3-based
 * player, and a top-level one that receives both candidate providers. getPlayer() reads only that
 * top-level provider. It is memoized, so every call on one component returns the same player.
 */
package com.melsania.player.core;

import android.content.Context;

import com.melsania.media3.player.prefetch.MediaPrefetcher;
import com.melsania.player.config.HSPlayerConfig;
import com.melsania.player.core.cache.ContextBridgeModule_ProvideUnqualifiedContextFactory;
import com.melsania.player.core.cache.PlayerCacheModule_ProvidesExoDownloadCacheFactory;
import com.melsania.player.core.cache.PlayerCacheModule_ProvidesMedia3DownloadCacheFactory;
import com.melsania.player.core.di.AdPlayerDependencies;
import com.melsania.player.core.di.PlayerModule;
import com.melsania.player.core.di.PlayerModule_ProvidesExoPlayerFactory;
import com.melsania.player.core.di.PlayerModule_ProvidesMedia3PlayerFactory;
import com.melsania.player.core.di.PlayerModule_ProvidesPlayerFactory;
import com.melsania.player.core.exo.PlayerHttpHelper;
import com.melsania.player.core.exo.PlayerHttpHelper_Factory;
import com.melsania.player.core.exo.errorpolicy.PlaybackLoadErrorHandlingPolicy_Factory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.errorpolicy.PlaybackLoadErrorHandlingPolicy;
import com.norbelor.media.internal.obf.playback.PlayType;
import com.norbelor.media.internal.obf.config.Media3Arguments;
import com.norbelor.media.internal.obf.download.ExoDownloadCache;
import com.norbelor.media.internal.obf.download.Media3DownloadCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerPlayerComponent {
  // Instances are never needed; the only entry point is builder().
  private DaggerPlayerComponent() {
  }

  // Each call returns a fresh Builder, so components built from separate builders share no
  // providers and each memoizes its own player.
  public static PlayerComponent.Builder builder() {
    return new Builder();
  }

  // Setters store the value and return this, so calls chain in any order, and a repeated call
  // keeps the last value. Setters for required inputs reject null at once, while downloadExoCache,
  // downloadMedia3Cache and mediaPrefetcher accept null and may be left unset.
  public static final class Builder implements PlayerComponent.Builder {
    private PlayType playType;

    private OkHttpClient.Builder okhttpBuilder;

    private HSPlayerConfig playerConfig;

    /**
     * Optional: stays null unless set, and is wrapped with createNullable later.
     */
    private Cache downloadExoCache;

    /**
     * Optional Media3 counterpart of downloadExoCache, likewise allowed to be null.
     */
    private androidx.media3.datasource.cache.Cache downloadMedia3Cache;

    private AdPlayerDependencies adPlayerDependencies;

    private com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependencies;

    private Context application;

    /**
     * Optional: may reach the player factories as null.
     */
    private MediaPrefetcher mediaPrefetcher;

    private Media3Arguments media3AdditionalArguments;

    private Builder() {
    }

    @Override
    public Builder playType(PlayType playType) {
      // checkNotNull throws NullPointerException here, at the call site, rather than later in
      // build().
      this.playType = Preconditions.checkNotNull(playType);
      return this;
    }

    @Override
    public Builder okhttpBuilder(OkHttpClient.Builder okhttpBuilder) {
      this.okhttpBuilder = Preconditions.checkNotNull(okhttpBuilder);
      return this;
    }

    @Override
    public Builder playerConfig(HSPlayerConfig playerConfig) {
      this.playerConfig = Preconditions.checkNotNull(playerConfig);
      return this;
    }

    @Override
    public Builder downloadExoCache(Cache downloadExoCache) {
      // No null check, because this cache is optional.
      this.downloadExoCache = downloadExoCache;
      return this;
    }

    @Override
    public Builder downloadMedia3Cache(androidx.media3.datasource.cache.Cache media3Cache) {
      this.downloadMedia3Cache = media3Cache;
      return this;
    }

    @Override
    public Builder adPlayerDependencies(AdPlayerDependencies adPlayerDependencies) {
      this.adPlayerDependencies = Preconditions.checkNotNull(adPlayerDependencies);
      return this;
    }

    @Override
    public Builder media3AdPlayerDependencies(
        com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependencies) {
      this.media3AdPlayerDependencies = Preconditions.checkNotNull(media3AdPlayerDependencies);
      return this;
    }

    @Override
    public Builder application(Context application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder mediaPrefetcher(MediaPrefetcher mediaPrefetcher) {
      // No null check, because a prefetcher is optional.
      this.mediaPrefetcher = mediaPrefetcher;
      return this;
    }

    @Override
    public Builder media3AdditionalArguments(
        Media3Arguments media3AdditionalArguments) {
      this.media3AdditionalArguments = Preconditions.checkNotNull(media3AdditionalArguments);
      return this;
    }

    @Override
    public PlayerComponent build() {
      // Each check throws IllegalStateException naming the missing type. The checks run in this
      // order, so the first unset input is the one reported: with both application and playType
      // unset, the message names Context.
      Preconditions.checkBuilderRequirement(application, Context.class);
      Preconditions.checkBuilderRequirement(adPlayerDependencies, AdPlayerDependencies.class);
      Preconditions.checkBuilderRequirement(media3AdPlayerDependencies, com.melsania.media3.player.core.di.AdPlayerDependencies.class);
      Preconditions.checkBuilderRequirement(playerConfig, HSPlayerConfig.class);
      Preconditions.checkBuilderRequirement(okhttpBuilder, OkHttpClient.Builder.class);
      Preconditions.checkBuilderRequirement(playType, PlayType.class);
      Preconditions.checkBuilderRequirement(media3AdditionalArguments, Media3Arguments.class);
      // A new PlayerModule is created per build, so module instances are never shared between
      // components.
      return new PlayerComponentImpl(new PlayerModule(), application, adPlayerDependencies, media3AdPlayerDependencies, playerConfig, okhttpBuilder, downloadExoCache, downloadMedia3Cache, playType, mediaPrefetcher, media3AdditionalArguments);
    }
  }

  @SuppressWarnings("FieldCanBeLocal")
  public static final class PlayerComponentImpl implements PlayerComponent {
    private final PlayerComponentImpl playerComponentImpl = this;

    /**
     * Memoized top-level provider, and the only one getPlayer() reads.
     */
    private Provider<CorePlayer> providesPlayerProvider;

    private Provider<Context> applicationProvider;

    private Provider<HSPlayerConfig> playerConfigProvider;

    private Provider<Media3Arguments> media3AdditionalArgumentsProvider;

    private Provider<PlayType> playTypeProvider;

    private Provider<CorePlayer> providesExoPlayerProvider;

    private Provider<CorePlayer> providesMedia3PlayerProvider;

    private Provider<MediaPrefetcher> mediaPrefetcherProvider;

    /**
     * Wrapped in DoubleCheck, so the context factory runs at most once per component.
     */
    private Provider<Context> provideUnqualifiedContextProvider;

    private Provider<AdPlayerDependencies> adPlayerDependenciesProvider;

    private Provider<PlayerHttpHelper> playerHttpHelperProvider;

    private Provider<PlaybackLoadErrorHandlingPolicy> playbackLoadErrorHandlingPolicyProvider;

    private Provider<OkHttpClient.Builder> okhttpBuilderProvider;

    /**
     * May hold null, since it wraps an optional builder value.
     */
    private Provider<Cache> downloadExoCacheProvider;

    private Provider<ExoDownloadCache> providesExoDownloadCacheProvider;

    private Provider<androidx.media3.datasource.cache.Cache> downloadMedia3CacheProvider;

    private Provider<Media3DownloadCache> providesMedia3DownloadCacheProvider;

    private Provider<com.melsania.media3.player.core.di.AdPlayerDependencies> media3AdPlayerDependenciesProvider;

    private PlayerComponentImpl(PlayerModule playerModuleParam, Context applicationParam,
        AdPlayerDependencies adPlayerDependenciesParam,
        com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependenciesParam,
        HSPlayerConfig playerConfigParam, OkHttpClient.Builder okhttpBuilderParam,
        Cache downloadExoCacheParam,
        androidx.media3.datasource.cache.Cache downloadMedia3CacheParam,
        PlayType playTypeParam,
        MediaPrefetcher mediaPrefetcherParam,
        Media3Arguments media3AdditionalArgumentsParam) {

      // All wiring completes inside the constructor, so every provider field is assigned before
      // getPlayer() can be called.
      initialize(playerModuleParam, applicationParam, adPlayerDependenciesParam, media3AdPlayerDependenciesParam, playerConfigParam, okhttpBuilderParam, downloadExoCacheParam, downloadMedia3CacheParam, playTypeParam, mediaPrefetcherParam, media3AdditionalArgumentsParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PlayerModule playerModuleParam, final Context applicationParam,
        final AdPlayerDependencies adPlayerDependenciesParam,
        final com.melsania.media3.player.core.di.AdPlayerDependencies media3AdPlayerDependenciesParam,
        final HSPlayerConfig playerConfigParam, final OkHttpClient.Builder okhttpBuilderParam,
        final Cache downloadExoCacheParam,
        final androidx.media3.datasource.cache.Cache downloadMedia3CacheParam,
        final PlayType playTypeParam, final MediaPrefetcher mediaPrefetcherParam,
        final Media3Arguments media3AdditionalArgumentsParam) {
      // Statement order matters: each factory captures the provider references passed to it at
      // creation time. If a line moved above the assignment of a provider it uses, that factory
      // would hold null and fail on first get().
      this.playerConfigProvider = InstanceFactory.create(playerConfigParam);
      this.media3AdditionalArgumentsProvider = InstanceFactory.create(media3AdditionalArgumentsParam);
      this.playTypeProvider = InstanceFactory.create(playTypeParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // DoubleCheck memoizes the first result and is thread-safe. The same wrapping is used for
      // the Exo player, the Media3 player and the top-level player.
      this.provideUnqualifiedContextProvider = DoubleCheck.provider(ContextBridgeModule_ProvideUnqualifiedContextFactory.create(applicationProvider));
      this.adPlayerDependenciesProvider = InstanceFactory.create(adPlayerDependenciesParam);
      // Not wrapped in DoubleCheck, so every get() on this provider asks the factory again. Each
      // consumer that calls it can therefore receive its own helper.
      this.playerHttpHelperProvider = PlayerHttpHelper_Factory.create(provideUnqualifiedContextProvider, playerConfigProvider);
      this.playbackLoadErrorHandlingPolicyProvider = PlaybackLoadErrorHandlingPolicy_Factory.create(playerConfigProvider);
      this.okhttpBuilderProvider = InstanceFactory.create(okhttpBuilderParam);
      // createNullable lets an unset cache pass through as a null value instead of failing, and
      // the cache factory on the next line receives that value.
      this.downloadExoCacheProvider = InstanceFactory.createNullable(downloadExoCacheParam);
      this.providesExoDownloadCacheProvider = PlayerCacheModule_ProvidesExoDownloadCacheFactory.create(downloadExoCacheProvider);
      this.mediaPrefetcherProvider = InstanceFactory.createNullable(mediaPrefetcherParam);
      // The Exo candidate receives the HTTP helper, the load-error policy, the OkHttp builder, the
      // Exo download cache, the play type and the prefetcher. Those six providers are assigned
      // above this line, as are the context, config and ad-dependency providers it also takes.
      this.providesExoPlayerProvider = DoubleCheck.provider(PlayerModule_ProvidesExoPlayerFactory.create(playerModuleParam, provideUnqualifiedContextProvider, playerConfigProvider, adPlayerDependenciesProvider, playerHttpHelperProvider, playbackLoadErrorHandlingPolicyProvider, okhttpBuilderProvider, providesExoDownloadCacheProvider, playTypeProvider, mediaPrefetcherProvider));
      this.media3AdPlayerDependenciesProvider = InstanceFactory.create(media3AdPlayerDependenciesParam);
      this.downloadMedia3CacheProvider = InstanceFactory.createNullable(downloadMedia3CacheParam);
      this.providesMedia3DownloadCacheProvider = PlayerCacheModule_ProvidesMedia3DownloadCacheFactory.create(downloadMedia3CacheProvider);
      // The Media3 candidate uses the Media3 ad dependencies and the Media3 download cache. Unlike
      // the Exo candidate, it is given neither the HTTP helper nor the load-error policy.
      this.providesMedia3PlayerProvider = DoubleCheck.provider(PlayerModule_ProvidesMedia3PlayerFactory.create(playerModuleParam, provideUnqualifiedContextProvider, playerConfigProvider, media3AdPlayerDependenciesProvider, okhttpBuilderProvider, providesMedia3DownloadCacheProvider, playTypeProvider, mediaPrefetcherProvider));
      // The top-level factory gets the two candidate providers rather than built players. A
      // candidate is therefore constructed only if that factory calls get() on it, and the result
      // is then cached by DoubleCheck.
      this.providesPlayerProvider = DoubleCheck.provider(PlayerModule_ProvidesPlayerFactory.create(playerModuleParam, playerConfigProvider, media3AdditionalArgumentsProvider, playTypeProvider, providesExoPlayerProvider, providesMedia3PlayerProvider, mediaPrefetcherProvider));
    }

    @Override
    public CorePlayer getPlayer() {
      // The first call triggers construction down the provider chain, and later calls return the
      // same cached instance.
      return providesPlayerProvider.get();
    }
  }
}
