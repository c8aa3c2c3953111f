/*
 * Dagger factory for the legacy DownloadListener. The static providesDownloadListener asks the
 * DownloadsModule for the listener and passes it through Preconditions.checkNotNullFromProvides,
 * and get() simply supplies the stored module to it.
 */
package com.melsania.mediasdk.di;

import com.melsania.android.downloads.listener.DownloadListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the DownloadListener from com.melsania.android.downloads.listener. get() calls the
 * module every time and caches nothing despite the Singleton metadata.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadListenerFactory implements Factory<DownloadListener> {
  private final DownloadsModule module;

  public DownloadsModule_ProvidesDownloadListenerFactory(DownloadsModule module) {
    this.module = module;
  }

  @Override
  public DownloadListener get() {
    return providesDownloadListener(module);
  }

  public static DownloadsModule_ProvidesDownloadListenerFactory create(DownloadsModule module) {
    return new DownloadsModule_ProvidesDownloadListenerFactory(module);
  }

  public static DownloadListener providesDownloadListener(DownloadsModule instance) {
    // A null listener from the module becomes a NullPointerException instead of reaching the code
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadListener());
  }
}
