/*
 * Produces an HttpDataSource.Factory from an OkHttpClient and a map of custom headers. Both come
 * from providers, and DownloadsModule.INSTANCE combines them. The Named entry in the qualifier
 * metadata shows that at least one of these bindings carries a name qualifier.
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
public final class DownloadsModule_ProvidesHelperDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Header names map to header values. The map is passed as it comes from the provider, and
   * whatever the module does with it decides whether later changes to it are seen.
   */
  private final Provider<Map<String, String>> customHeadersProvider;

  public DownloadsModule_ProvidesHelperDataSourceFactoryFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<Map<String, String>> customHeadersProvider) {
    this.clientProvider = clientProvider;
    this.customHeadersProvider = customHeadersProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    // The client and then the headers are resolved on each call, so a provider that builds a new
    // map each time gives each factory its own map.
    return providesHelperDataSourceFactory(clientProvider.get(), customHeadersProvider.get());
  }

  public static DownloadsModule_ProvidesHelperDataSourceFactoryFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<Map<String, String>> customHeadersProvider) {
    return new DownloadsModule_ProvidesHelperDataSourceFactoryFactory(clientProvider, customHeadersProvider);
  }

  public static HttpDataSource.Factory providesHelperDataSourceFactory(OkHttpClient client,
      Map<String, String> customHeaders) {
    // Fails fast with a NullPointerException if the module returns no data source factory.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesHelperDataSourceFactory(client, customHeaders));
  }
}
