/*
 * Supplies the downloads OkHttpClient by taking a base client and a DownloadConfig from their
 * providers and passing both to DownloadsModule.INSTANCE, which builds the result. The static
 * method does the real work, so code that already holds both values can call it without the
 * providers.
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
public final class DownloadsModule_ProvidesDownloadsOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<DownloadConfig> configProvider;

  public DownloadsModule_ProvidesDownloadsOkHttpClientFactory(Provider<OkHttpClient> clientProvider,
      Provider<DownloadConfig> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the client first and then the config, in argument order, on every call; this
    // factory keeps no instance, so two calls mean two separate calls into the module.
    return providesDownloadsOkHttpClient(clientProvider.get(), configProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsOkHttpClientFactory create(
      Provider<OkHttpClient> clientProvider, Provider<DownloadConfig> configProvider) {
    return new DownloadsModule_ProvidesDownloadsOkHttpClientFactory(clientProvider, configProvider);
  }

  public static OkHttpClient providesDownloadsOkHttpClient(OkHttpClient client,
      DownloadConfig config) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null client never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsOkHttpClient(client, config));
  }
}
