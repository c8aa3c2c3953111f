/*
 * Dagger factory for the DownloadsModule's Named-qualified Map of String to String used as custom
 * download headers, kept apart from the media3 module's headers factory. get() delegates to the
 * static method, which calls the module and throws NullPointerException if the map is null.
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
public final class DownloadsModule_ProvidesDownloadCustomHeadersFactory implements Factory<Map<String, String>> {
  private final DownloadsModule module;

  public DownloadsModule_ProvidesDownloadCustomHeadersFactory(DownloadsModule module) {
    this.module = module;
  }

  @Override
  public Map<String, String> get() {
    return providesDownloadCustomHeaders(module);
  }

  /**
   * Only wraps the module, because this factory needs no other bindings.
   */
  public static DownloadsModule_ProvidesDownloadCustomHeadersFactory create(DownloadsModule module) {
    return new DownloadsModule_ProvidesDownloadCustomHeadersFactory(module);
  }

  public static Map<String, String> providesDownloadCustomHeaders(DownloadsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadCustomHeaders());
  }
}
