/*
 * Builds the OkHttpClient from the specs and three interceptors by delegating to NetworkModule.
 * get() resolves all four providers before calling the module, so the first request for a client
 * also creates every interceptor. In the component this factory sits behind DoubleCheck, so the
 * client is built once per component.
 */
package com.melsania.bifrostlib.di;

import com.melsania.bifrostlib.api.HSAnalyticsSpecs;
import com.melsania.networklib.retry.RetryInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HSAnalyticsSpecs> specsProvider;

  // The configs and gzip providers share the type Provider<Interceptor>, so swapping them in the
  // constructor or in create still compiles but hands each interceptor to the other's parameter.
  private final Provider<Interceptor> configsInterceptorProvider;

  private final Provider<Interceptor> gzipInterceptorProvider;

  private final Provider<RetryInterceptor> retryInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(Provider<HSAnalyticsSpecs> specsProvider,
      Provider<Interceptor> configsInterceptorProvider,
      Provider<Interceptor> gzipInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider) {
    this.specsProvider = specsProvider;
    this.configsInterceptorProvider = configsInterceptorProvider;
    this.gzipInterceptorProvider = gzipInterceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Argument order must match the module method: specs, then configs interceptor, then gzip
    // interceptor, then retry interceptor.
    return okHttpClient(specsProvider.get(), configsInterceptorProvider.get(), gzipInterceptorProvider.get(), retryInterceptorProvider.get());
  }

  public static NetworkModule_OkHttpClientFactory create(Provider<HSAnalyticsSpecs> specsProvider,
      Provider<Interceptor> configsInterceptorProvider,
      Provider<Interceptor> gzipInterceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider) {
    return new NetworkModule_OkHttpClientFactory(specsProvider, configsInterceptorProvider, gzipInterceptorProvider, retryInterceptorProvider);
  }

  public static OkHttpClient okHttpClient(HSAnalyticsSpecs specs, Interceptor configsInterceptor,
      Interceptor gzipInterceptor, RetryInterceptor retryInterceptor) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.okHttpClient(specs, configsInterceptor, gzipInterceptor, retryInterceptor));
  }
}
