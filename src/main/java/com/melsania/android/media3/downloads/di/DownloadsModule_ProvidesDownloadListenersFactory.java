/*
 * Supplies the shared set of DownloadListener objects, which DownloadsModule creates without any
 * dependencies. The factory has no state, so create always returns one instance held in a nested
 * holder class, and get asks the module for the set on every call.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.listener.DownloadListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadListenersFactory implements Factory<CopyOnWriteArraySet<DownloadListener>> {
  @Override
  public CopyOnWriteArraySet<DownloadListener> get() {
    return providesDownloadListeners();
  }

  /**
   * The holder class is loaded on first use, so this instance is created lazily and once, with
   * class loading giving thread safety.
   */
  public static DownloadsModule_ProvidesDownloadListenersFactory create() {
    return DownloadListenersInstanceHolder.INSTANCE;
  }

  /**
   * CopyOnWriteArraySet lets listeners be added or removed while others iterate over it without a
   * ConcurrentModificationException.
   */
  public static CopyOnWriteArraySet<DownloadListener> providesDownloadListeners() {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadListeners());
  }

  private static final class DownloadListenersInstanceHolder {
    static final DownloadsModule_ProvidesDownloadListenersFactory INSTANCE = new DownloadsModule_ProvidesDownloadListenersFactory();
  }
}
