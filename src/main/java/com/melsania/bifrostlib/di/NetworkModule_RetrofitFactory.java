/*
 * Builds the Retrofit instance from the specs, the HTTP client and the converter factory by
 * delegating to NetworkModule. get() resolves all three providers first. Because the component
 * passes a DoubleCheck-wrapped client, building Retrofit reuses the client already built instead
 * of creating a second one.
 */
package com.melsania.bifrostlib.di;

import com.melsania.bifrostlib.api.HSAnalyticsSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<HSAnalyticsSpecs> specsProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Converter.Factory> protoConverterFactoryProvider;

  public NetworkModule_RetrofitFactory(Provider<HSAnalyticsSpecs> specsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> protoConverterFactoryProvider) {
    this.specsProvider = specsProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.protoConverterFactoryProvider = protoConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // Used without a caching wrapper, each call would create a new Retrofit, while the client
    // passed in stays the same as long as its own provider caches.
    return retrofit(specsProvider.get(), okHttpClientProvider.get(), protoConverterFactoryProvider.get());
  }

  public static NetworkModule_RetrofitFactory create(Provider<HSAnalyticsSpecs> specsProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Converter.Factory> protoConverterFactoryProvider) {
    return new NetworkModule_RetrofitFactory(specsProvider, okHttpClientProvider, protoConverterFactoryProvider);
  }

  public static Retrofit retrofit(HSAnalyticsSpecs specs, OkHttpClient okHttpClient,
      Converter.Factory protoConverterFactory) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.retrofit(specs, okHttpClient, protoConverterFactory));
  }
}
