/*
 * Dagger factory that supplies a DownloadEventListenerLike by passing each get() on to the
 * module's provideFakeDownloadsListener. The static method holds the logic, so code that already
 * has the module can call it directly, while get() only passes in the stored module.
 */
package com.melsania.mediasdk.di;

import com.melsania.media3.common.downloads.DownloadEventListenerLike;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsMedia3Module_ProvideFakeDownloadsListenerFactory implements Factory<DownloadEventListenerLike> {
  private final DownloadsMedia3Module module;

  public DownloadsMedia3Module_ProvideFakeDownloadsListenerFactory(DownloadsMedia3Module module) {
    this.module = module;
  }

  @Override
  public DownloadEventListenerLike get() {
    return provideFakeDownloadsListener(module);
  }

  public static DownloadsMedia3Module_ProvideFakeDownloadsListenerFactory create(
      DownloadsMedia3Module module) {
    return new DownloadsMedia3Module_ProvideFakeDownloadsListenerFactory(module);
  }

  public static DownloadEventListenerLike provideFakeDownloadsListener(DownloadsMedia3Module instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // caller receives a null listener.
    return Preconditions.checkNotNullFromProvides(instance.provideFakeDownloadsListener());
  }
}
