/*
 * Supplies an ExoDownloadCache by forwarding three inputs to CacheModule.providesExoDownloadCache:
 * the Cache provider itself, a suspend-style Boolean function, and a shared set of
 * DownloadListener objects. The Cache is handed over as an unresolved Provider, so the module
 * decides whether and when to fetch it. The other two inputs are resolved on each get(). The
 * binding is unscoped, so every call runs the module again.
 */
package com.melsania.player.core.cache;

import com.melsania.android.downloads.listener.DownloadListener;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.download.ExoDownloadCache;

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
public final class CacheModule_ProvidesExoDownloadCacheFactory implements Factory<ExoDownloadCache> {
  private final Provider<Cache> cacheProvider;

  /**
   * A Function1 from Continuation<Boolean> to Object is how a Kotlin suspend function returning
   * Boolean looks from Java.
   */
  private final Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider;

  /**
   * A CopyOnWriteArraySet lets listeners be added or removed while other threads iterate it,
   * without locking.
   */
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  public CacheModule_ProvidesExoDownloadCacheFactory(Provider<Cache> cacheProvider,
      Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    this.cacheProvider = cacheProvider;
    this.useMedia3ForVodProvider = useMedia3ForVodProvider;
    this.listenersProvider = listenersProvider;
  }

  @Override
  public ExoDownloadCache get() {
    return providesExoDownloadCache(cacheProvider, useMedia3ForVodProvider.get(), listenersProvider.get());
  }

  public static CacheModule_ProvidesExoDownloadCacheFactory create(Provider<Cache> cacheProvider,
      Provider<Function1<Continuation<Boolean>, Object>> useMedia3ForVodProvider,
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider) {
    return new CacheModule_ProvidesExoDownloadCacheFactory(cacheProvider, useMedia3ForVodProvider, listenersProvider);
  }

  public static ExoDownloadCache providesExoDownloadCache(Provider<Cache> cacheProvider,
      Function1<Continuation<Boolean>, Object> useMedia3ForVod,
      CopyOnWriteArraySet<DownloadListener> listeners) {
    return CacheModule.INSTANCE.providesExoDownloadCache(cacheProvider, useMedia3ForVod, listeners);
  }
}
