/*
 * Provides the configs interceptor from NetworkModule through one shared factory object that holds
 * no state.
 */
package com.melsania.bifrostlib.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("dagger.Reusable")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ConfigsInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    // Nothing is cached here; caching comes from the SingleCheck wrapper the component places
    // around this factory.
    return configsInterceptor();
  }

  public static NetworkModule_ConfigsInterceptorFactory create() {
    // Returns the holder's single instance, which the JVM creates when InstanceHolder is first
    // used, so no locking is needed.
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor configsInterceptor() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.configsInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_ConfigsInterceptorFactory INSTANCE = new NetworkModule_ConfigsInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
