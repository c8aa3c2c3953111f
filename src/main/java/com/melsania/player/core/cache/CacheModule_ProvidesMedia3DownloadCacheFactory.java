/*
 * Supplies a Media3DownloadCache by passing three inputs to
 * CacheModule.providesMedia3DownloadCache. It mirrors the ExoPlayer variant but uses the
 * androidx.media3 Cache type. The Cache provider goes through unresolved, so fetching the cache is
 * left to the module. The Boolean suspend function and the listener set are resolved on every
 * get(). No scope is recorded, so each request calls the module afresh.
 */
package com.melsania.player.core.cache;

import com.melsania.android.downloads.listener.DownloadListener;
import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.download.Media3DownloadCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CacheModule_ProvidesMedia3DownloadCacheFactory implements Factory<Media3DownloadCache> {
  private final Provider<Cache> cacheProvider;

  /**
   * This is the Java shape of a Kotlin suspend function that yields a Boolean. The module receives
   * the function, not its result.
   */
  private final Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider;

  /**
   * The set is passed by reference, so listeners the module registers in it are the same objects
   * other holders of the set see.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  public CacheModule_ProvidesMedia3DownloadCacheFactory(Provider<Cache> cacheProvider,
      Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    this.cacheProvider = cacheProvider;
    this.useMedia3ForVodProvider = useMedia3ForVodProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public Media3DownloadCache get() {
    return providesMedia3DownloadCache(cacheProvider, useMedia3ForVodProvider.get(), listenersProvider.get());
  }

  public static CacheModule_ProvidesMedia3DownloadCacheFactory create(
      Provider<Cache> cacheProvider,
      Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    return new CacheModule_ProvidesMedia3DownloadCacheFactory(cacheProvider, useMedia3ForVodProvider, listenersProvider);
  }

  public static Media3DownloadCache providesMedia3DownloadCache(Provider<Cache> cacheProvider,
      Function1<Continuation<Boolean>, Object> useMedia3ForVod,
      CopyOnWriteArraySet<DownloadListener> listeners) {
    return CacheModule.INSTANCE.providesMedia3DownloadCache(cacheProvider, useMedia3ForVod, listeners);
  }
}
