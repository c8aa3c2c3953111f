/*
 * Builds an HttpDataSource.Factory from an OkHttpClient and a map of custom headers by passing
 * both to DownloadsModule.INSTANCE.providesHelperDataSourceFactory. get() resolves the client and
 * then the headers on every call and stores no result. The static method lets code that already
 * holds both values build the factory without providers.
 */
package com.melsania.android.media3.downloads.di;

import androidx.media3.datasource.HttpDataSource;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsModule_ProvidesHelperDataSourceFactoryFactory implements Factory<HttpDataSource.Factory> {
  private final Provider<OkHttpClient> clientProvider;

  // The header map comes from its own binding. How the returned factory applies it is decided in
  // the module, not in this class.
  private final Provider<Map<String, String>> customHeadersProvider;

  public DownloadsModule_ProvidesHelperDataSourceFactoryFactory(
      Provider<OkHttpClient> clientProvider,
      Provider<Map<String, String>> customHeadersProvider) {
    this.clientProvider = clientProvider;
    this.customHeadersProvider = customHeadersProvider;
  }

  @Override
  public HttpDataSource.Factory get() {
    return providesHelperDataSourceFactory(clientProvider.get(), customHeadersProvider.get());
  }

  public static DownloadsModule_ProvidesHelperDataSourceFactoryFactory create(
      Provider<OkHttpClient> clientProvider,
      Provider<Map<String, String>> customHeadersProvider) {
    return new DownloadsModule_ProvidesHelperDataSourceFactoryFactory(clientProvider, customHeadersProvider);
  }

  public static HttpDataSource.Factory providesHelperDataSourceFactory(OkHttpClient client,
      Map<String, String> customHeaders) {
    // A null from the module is turned into a NullPointerException before it can reach any
    // injection site.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesHelperDataSourceFactory(client, customHeaders));
  }
}
