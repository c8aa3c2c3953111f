/*
 * Supplies an ExoDownloadCache by resolving the ExoPlayer Cache and passing it to
 * PlayerCacheModule.providesExoDownloadCache. Neither the input nor the result carries a
 * qualifier. The binding is unscoped, so each get() runs the module.
 */
package com.melsania.player.core.cache;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.download.ExoDownloadCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerCacheModule_ProvidesExoDownloadCacheFactory implements Factory<ExoDownloadCache> {
  private final Provider<Cache> cacheProvider;

  public PlayerCacheModule_ProvidesExoDownloadCacheFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public ExoDownloadCache get() {
    // The Cache is fetched now and may be the null set through downloadExoCache. No null check is
    // applied here.
    return providesExoDownloadCache(cacheProvider.get());
  }

  public static PlayerCacheModule_ProvidesExoDownloadCacheFactory create(
      Provider<Cache> cacheProvider) {
    return new PlayerCacheModule_ProvidesExoDownloadCacheFactory(cacheProvider);
  }

  public static ExoDownloadCache providesExoDownloadCache(Cache cache) {
    return PlayerCacheModule.INSTANCE.providesExoDownloadCache(cache);
  }
}
