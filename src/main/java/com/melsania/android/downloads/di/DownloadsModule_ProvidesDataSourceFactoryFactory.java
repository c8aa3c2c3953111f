/*
 * Builds an ExoPlayer HttpDataSource.Factory from an OkHttpClient and a map of string headers by
 * handing both to the module's single static instance. get() draws one value from each stored
 * provider and passes them to the static method, which calls the module and rejects a null result.
 */
package com.melsania.android.downloads.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadsModule_ProvidesDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Map<String, String>> customHeadersProvider;

  public DownloadsModule_ProvidesDataSourceFactoryFactory(Provider<OkHttpClient> clientProvider,
      Provider<Map<String, String>> customHeadersProvider) {
    this.clientProvider = clientProvider;
    this.customHeadersProvider = customHeadersProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // The client is fetched before the headers, and nothing is kept between calls, so every get()
    // asks the module anew.
    return providesDataSourceFactory(clientProvider.get(), customHeadersProvider.get());
  }

  public static DownloadsModule_ProvidesDataSourceFactoryFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Map<String, String>> customHeadersProvider) {
    return new DownloadsModule_ProvidesDataSourceFactoryFactory(clientProvider, customHeadersProvider);
  }

  public static HttpDataSource.Factory providesDataSourceFactory(OkHttpClient client,
      Map<String, String> customHeaders) {
    // A null from the module becomes a NullPointerException here rather than reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDataSourceFactory(client, customHeaders));
  }
}
