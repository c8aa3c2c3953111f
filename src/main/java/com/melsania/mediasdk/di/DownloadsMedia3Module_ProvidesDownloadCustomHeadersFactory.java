/*
 * Dagger factory for a Named-qualified Map of String to String that the module builds as custom
 * download headers. get() forwards to the static provider with the stored module and keeps no
 * instance of its own, so here the Singleton scope is only recorded as metadata.
 */
package com.melsania.mediasdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesDownloadCustomHeadersFactory implements Factory<Map<String, String>> {
  private final DownloadsMedia3Module module;

  public DownloadsMedia3Module_ProvidesDownloadCustomHeadersFactory(DownloadsMedia3Module module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return providesDownloadCustomHeaders(module);
  }

  public static DownloadsMedia3Module_ProvidesDownloadCustomHeadersFactory create(
      DownloadsMedia3Module module) {
    return new DownloadsMedia3Module_ProvidesDownloadCustomHeadersFactory(module);
  }

  public static Map<String, String> providesDownloadCustomHeaders(DownloadsMedia3Module instance) {
    // A null map from the module raises NullPointerException here, while an empty map passes
    // through.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadCustomHeaders());
  }
}
