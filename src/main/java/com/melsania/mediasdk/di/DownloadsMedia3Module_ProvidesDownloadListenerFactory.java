/*
 * Dagger factory for the media3 DownloadListener. get() calls the static providesDownloadListener
 * with the stored module, which asks the module for a listener and rejects null; it needs no
 * dependency besides the module.
 */
package com.melsania.mediasdk.di;

import com.melsania.android.media3.downloads.listener.DownloadListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesDownloadListenerFactory implements Factory<DownloadListener> {
  private final DownloadsMedia3Module module;

  public DownloadsMedia3Module_ProvidesDownloadListenerFactory(DownloadsMedia3Module module) {
    this.module = module;
  }

  @Override
  public DownloadListener get() {
    return providesDownloadListener(module);
  }

  public static DownloadsMedia3Module_ProvidesDownloadListenerFactory create(
      DownloadsMedia3Module module) {
    return new DownloadsMedia3Module_ProvidesDownloadListenerFactory(module);
  }

  public static DownloadListener providesDownloadListener(DownloadsMedia3Module instance) {
    // Each call reaches the module again, so whether the same listener comes back depends on the
    // module, not on this method.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadListener());
  }
}
