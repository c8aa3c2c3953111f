/*
 * Supplies a Media3DownloadCache by fetching the androidx.media3 Cache and handing it to
 * PlayerCacheModule.providesMedia3DownloadCache. Input and result are unqualified. The binding is
 * unscoped, so the module runs on every get().
 */
package com.melsania.player.core.cache;

import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.download.Media3DownloadCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PlayerCacheModule_ProvidesMedia3DownloadCacheFactory implements Factory<Media3DownloadCache> {
  private final Provider<Cache> cacheProvider;

  public PlayerCacheModule_ProvidesMedia3DownloadCacheFactory(Provider<Cache> cacheProvider) {
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Media3DownloadCache get() {
    // The Cache is resolved eagerly and may be the null bound through downloadMedia3Cache. The
    // module receives it unchecked.
    return providesMedia3DownloadCache(cacheProvider.get());
  }

  public static PlayerCacheModule_ProvidesMedia3DownloadCacheFactory create(
      Provider<Cache> cacheProvider) {
    return new PlayerCacheModule_ProvidesMedia3DownloadCacheFactory(cacheProvider);
  }

  public static Media3DownloadCache providesMedia3DownloadCache(Cache cache) {
    return PlayerCacheModule.INSTANCE.providesMedia3DownloadCache(cache);
  }
}
