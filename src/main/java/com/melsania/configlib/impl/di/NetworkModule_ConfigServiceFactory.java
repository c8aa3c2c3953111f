/*
 * Supplies the ConfigService by passing the Retrofit object from retrofitProvider to
 * NetworkModule.configService, which is called again on each get. DaggerLibComponent wraps this
 * factory in DoubleCheck, and the cached service feeds ApiManagerImpl.
 */
package com.melsania.configlib.impl.di;

import com.melsania.configlib.impl.data.remote.ConfigService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ConfigServiceFactory implements Factory {
  public final Provider retrofitProvider;

  public NetworkModule_ConfigServiceFactory(Provider retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public final Object get() {
    // A null service from NetworkModule throws NullPointerException rather than reaching the API
    // manager.
    return (ConfigService) Preconditions.checkNotNullFromProvides(NetworkModule.configService((Retrofit)this.retrofitProvider.get()));
  }
}
