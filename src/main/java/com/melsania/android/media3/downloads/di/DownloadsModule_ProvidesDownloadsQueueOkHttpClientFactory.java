/*
 * Yields an OkHttpClient from three inputs, a base client, the downloads client and the download
 * configuration, which are all forwarded unchanged to
 * DownloadsModule.INSTANCE.providesDownloadsQueueOkHttpClient. get() pulls the three providers in
 * that order on every call and keeps no instance between calls.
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
public final class DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  // This has the same type as clientProvider, so only the qualifier chosen at binding time keeps
  // the two apart. Swapping them in the constructor or in create() would still compile and would
  // silently pass the wrong client.
  private final Provider<OkHttpClient> downloadsOkHttpClientProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  public DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<OkHttpClient> downloadsOkHttpClientProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    this.clientProvider = clientProvider;
    this.downloadsOkHttpClientProvider = downloadsOkHttpClientProvider;
    this.downloadConfigProvider = downloadConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are positional: the first is the base client and the second is the downloads
    // client.
    return providesDownloadsQueueOkHttpClient(clientProvider.get(), downloadsOkHttpClientProvider.get(), downloadConfigProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider, Provider<OkHttpClient> downloadsOkHttpClientProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    return new DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory(clientProvider, downloadsOkHttpClientProvider, downloadConfigProvider);
  }

  public static OkHttpClient providesDownloadsQueueOkHttpClient(OkHttpClient client,
      OkHttpClient downloadsOkHttpClient, DownloadConfig downloadConfig) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsQueueOkHttpClient(client, downloadsOkHttpClient, downloadConfig));
  }
}
