/*
 * Provides the gzip interceptor from NetworkModule with the same holder pattern as the configs
 * interceptor. Both bind the type Interceptor and are told apart only by a Named qualifier.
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
public final class NetworkModule_GzipInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return gzipInterceptor();
  }

  public static NetworkModule_GzipInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor gzipInterceptor() {
    // A null from the module throws NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.gzipInterceptor());
  }

  public static final class InstanceHolder {
    private static final NetworkModule_GzipInterceptorFactory INSTANCE = new NetworkModule_GzipInterceptorFactory();

    private InstanceHolder() {
    }
  }
}
