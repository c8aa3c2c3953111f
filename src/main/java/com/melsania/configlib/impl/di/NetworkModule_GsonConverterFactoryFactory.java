/*
 * Supplies the Retrofit Converter.Factory by passing the Gson from gsonProvider to
 * NetworkModule.gsonConverterFactory. DaggerLibComponent passes its shared Gson provider and
 * caches the result with DoubleCheck for the Retrofit factory. A null result throws
 * NullPointerException.
 */
package com.melsania.configlib.impl.di;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_GsonConverterFactoryFactory implements Factory {
  public final Provider gsonProvider;

  public NetworkModule_GsonConverterFactoryFactory(Provider gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final Object get() {
    return (Converter.Factory) Preconditions.checkNotNullFromProvides(NetworkModule.gsonConverterFactory((Gson)this.gsonProvider.get()));
  }
}
