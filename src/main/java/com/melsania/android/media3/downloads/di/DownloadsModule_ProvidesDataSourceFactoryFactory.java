/*
 * Supplies the HTTP data source factory for Dagger, built by DownloadsModule from an OkHttp client
 * and a map of custom headers. get reads both providers and passes their values to
 * providesDataSourceFactory, which calls the module's shared INSTANCE and rejects a null result.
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

/**
 * The metadata marks this binding as Singleton-scoped and qualified with Named, so it is injected
 * only where the same name is asked for; get does not keep its result, so any reuse comes from the
 * scope.
 */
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
    return providesDataSourceFactory(clientProvider.get(), customHeadersProvider.get());
  }

  public static DownloadsModule_ProvidesDataSourceFactoryFactory create(
      Provider<OkHttpClient> clientProvider, Provider<Map<String, String>> customHeadersProvider) {
    return new DownloadsModule_ProvidesDataSourceFactoryFactory(clientProvider, customHeadersProvider);
  }

  public static HttpDataSource.Factory providesDataSourceFactory(OkHttpClient client,
      Map<String, String> customHeaders) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // missing factory fails here and not later, when a download starts.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDataSourceFactory(client, customHeaders));
  }
}
