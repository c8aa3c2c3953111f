/*
 * Dagger factory for the DownloadsModule's Named-qualified OkHttpClient. get() delegates to the
 * static method, which calls the module with no further dependencies and throws
 * NullPointerException if no client is returned.
 */
package com.melsania.mediasdk.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadsOKHttpClientFactory implements Factory<OkHttpClient> {
  private final DownloadsModule module;

  public DownloadsModule_ProvidesDownloadsOKHttpClientFactory(DownloadsModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesDownloadsOKHttpClient(module);
  }

  public static DownloadsModule_ProvidesDownloadsOKHttpClientFactory create(
      DownloadsModule module) {
    return new DownloadsModule_ProvidesDownloadsOKHttpClientFactory(module);
  }

  public static OkHttpClient providesDownloadsOKHttpClient(DownloadsModule instance) {
    // The factory keeps no client itself, so each call reaches the module again.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsOKHttpClient());
  }
}
