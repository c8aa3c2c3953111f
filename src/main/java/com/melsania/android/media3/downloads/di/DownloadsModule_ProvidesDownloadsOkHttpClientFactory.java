/*
 * Produces an OkHttpClient for downloads from a base client and the download configuration by
 * passing both to DownloadsModule.INSTANCE.providesDownloadsOkHttpClient. get() reads the client
 * provider first and then the config provider. Each call goes back to the module rather than
 * reusing an earlier result.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.DownloadConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsModule_ProvidesDownloadsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DownloadConfig> configProvider;

  public DownloadsModule_ProvidesDownloadsOkHttpClientFactory(
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    return providesDownloadsOkHttpClient(clientProvider.get(), configProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider) {
    return new DownloadsModule_ProvidesDownloadsOkHttpClientFactory(clientProvider, configProvider);
  }

  public static OkHttpClient providesDownloadsOkHttpClient(OkHttpClient client,
      DownloadConfig config) {
    // A null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsOkHttpClient(client, config));
  }
}
