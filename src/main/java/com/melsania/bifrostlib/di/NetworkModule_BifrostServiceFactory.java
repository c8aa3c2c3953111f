/*
 * Turns the shared Retrofit instance into the BifrostService by delegating to NetworkModule's
 * singleton object. The component wraps this factory in DoubleCheck, so get() runs once per
 * component.
 */
package com.melsania.bifrostlib.di;

import com.melsania.bifrostlib.networking.BifrostService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_BifrostServiceFactory implements Factory<BifrostService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_BifrostServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BifrostService get() {
    // Each get() fetches Retrofit from its provider first, so if that provider were uncached,
    // every service request would also rebuild Retrofit.
    return bifrostService(retrofitProvider.get());
  }

  public static NetworkModule_BifrostServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_BifrostServiceFactory(retrofitProvider);
  }

  public static BifrostService bifrostService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.bifrostService(retrofit));
  }
}
