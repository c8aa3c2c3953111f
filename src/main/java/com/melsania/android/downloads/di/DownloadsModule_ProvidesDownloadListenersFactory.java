/*
 * Provides the CopyOnWriteArraySet of DownloadListener objects from the module's single instance.
 * The factory needs no dependencies, so create() returns one shared factory object held in a
 * nested holder class.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.listener.DownloadListener;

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
    // This class holds no set, so each get() returns whatever set the module gives on that call.
    return providesDownloadListeners();
  }

  public static DownloadsModule_ProvidesDownloadListenersFactory create() {
    return DownloadListenersFactoryHolder.INSTANCE;
  }

  public static CopyOnWriteArraySet<DownloadListener> providesDownloadListeners() {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadListeners());
  }

  /**
   * Initialized on the first use of create(). Because JVM class initialization runs once,
   * concurrent first calls still see one instance.
   */
  private static final class DownloadListenersFactoryHolder {
    static final DownloadsModule_ProvidesDownloadListenersFactory INSTANCE = new DownloadsModule_ProvidesDownloadListenersFactory();
  }
}
