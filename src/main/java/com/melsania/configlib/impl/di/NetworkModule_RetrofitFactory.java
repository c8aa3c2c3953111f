/*
 * Dagger factory that builds the Retrofit instance. It reads the config specs, the converter
 * factory and the OkHttp client from its three providers and passes them to
 * NetworkModule.retrofit. The scope metadata marks the binding as a singleton, but get itself
 * caches nothing and runs the module method again on every call.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.api.HSConfigSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_RetrofitFactory implements Factory<Retrofit> {
  public final Provider<HSConfigSpecs> configSpecsProvider;

  public final Provider<Converter.Factory> converterFactoryProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_RetrofitFactory(
      Provider<HSConfigSpecs> configSpecsProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.configSpecsProvider = configSpecsProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public final Retrofit get() {
    // The providers are read in argument order on each call. If the module method returns null,
    // the null check throws a NullPointerException here instead of passing null on to callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.retrofit(configSpecsProvider.get(), converterFactoryProvider.get(), okHttpClientProvider.get()));
  }
}
