/*
 * Dagger factory for a Named-qualified OkHttpClient that the module builds for downloads. get()
 * delegates to the static method, which calls the module with no other dependency and throws
 * NullPointerException if it returns null.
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
public final class DownloadsMedia3Module_ProvidesDownloadsOKHttpClientFactory implements Factory<OkHttpClient> {
  private final DownloadsMedia3Module module;

  public DownloadsMedia3Module_ProvidesDownloadsOKHttpClientFactory(DownloadsMedia3Module module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesDownloadsOKHttpClient(module);
  }

  public static DownloadsMedia3Module_ProvidesDownloadsOKHttpClientFactory create(
      DownloadsMedia3Module module) {
    return new DownloadsMedia3Module_ProvidesDownloadsOKHttpClientFactory(module);
  }

  public static OkHttpClient providesDownloadsOKHttpClient(DownloadsMedia3Module instance) {
    // No client is held here, so every call asks the module again, and any sharing of one client
    // relies on the module.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadsOKHttpClient());
  }
}
