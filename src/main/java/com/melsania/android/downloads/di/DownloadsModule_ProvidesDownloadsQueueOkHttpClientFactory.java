/*
 * Builds the queue's OkHttpClient from three inputs: a base client, the downloads client and the
 * DownloadConfig. Each input comes from its own provider, and the build itself is delegated to
 * DownloadsModule.INSTANCE. The static method can be called directly with ready values.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.DownloadConfig;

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
public final class DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Has the same type as clientProvider, so the compiler cannot catch the two being swapped in the
   * constructor or in create; the argument order must match the module method.
   */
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
    // All three providers are asked in turn before the module is called, so an exception from any
    // of them stops the build; no result is cached between calls.
    return providesDownloadsQueueOkHttpClient(clientProvider.get(), downloadsOkHttpClientProvider.get(), downloadConfigProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<OkHttpClient> downloadsOkHttpClientProvider,
      Provider<DownloadConfig> downloadConfigProvider) {
    return new DownloadsModule_ProvidesDownloadsQueueOkHttpClientFactory(clientProvider, downloadsOkHttpClientProvider, downloadConfigProvider);
  }

  public static OkHttpClient providesDownloadsQueueOkHttpClient(OkHttpClient client,
      OkHttpClient downloadsOkHttpClient, DownloadConfig downloadConfig) {
    // A null from the module becomes a NullPointerException here rather than a null injected
    // downstream.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsQueueOkHttpClient(client, downloadsOkHttpClient, downloadConfig));
  }
}
