/*
 * Supplies the OkHttpClient by passing the HSConfigSpecs, the ConfigApiNetworkInterceptor and the
 * ConfigRetryInterceptor to NetworkModule.okHttpClient. Both interceptor providers share the
 * Interceptor type, and only the listed qualifiers tell them apart, so the second and third
 * constructor arguments must be given in that order. DaggerLibComponent passes DoubleCheck-wrapped
 * providers and caches the client the same way.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.api.HSConfigSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.melsania.configlib.impl.di.ConfigApiNetworkInterceptor", "com.melsania.configlib.impl.di.ConfigRetryInterceptor"})
@DaggerGenerated
public final class NetworkModule_OkHttpClientFactory implements Factory {
  public final Provider specsProvider;

  public final Provider configApiInterceptorProvider;

  public final Provider configRetryInterceptorProvider;

  public NetworkModule_OkHttpClientFactory(Provider specsProvider,
      Provider configApiInterceptorProvider, Provider configRetryInterceptorProvider) {
    this.specsProvider = specsProvider;
    this.configApiInterceptorProvider = configApiInterceptorProvider;
    this.configRetryInterceptorProvider = configRetryInterceptorProvider;
  }

  @Override
  public final Object get() {
    // All three providers are read before the call, so building the client also builds both
    // interceptors if they are not cached yet; a null client throws NullPointerException.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(NetworkModule.okHttpClient((HSConfigSpecs)this.specsProvider.get(), (Interceptor)this.configApiInterceptorProvider.get(), (Interceptor)this.configRetryInterceptorProvider.get()));
  }
}
