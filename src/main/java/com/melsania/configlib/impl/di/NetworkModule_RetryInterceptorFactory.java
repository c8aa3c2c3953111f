/*
 * Dagger factory for the interceptor with the ConfigRetryInterceptor qualifier. It has no
 * dependencies, so the one shared instance in InstanceHolder can serve every request, and get only
 * calls NetworkModule.retryInterceptor behind a null check.
 */
package com.melsania.configlib.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@DaggerGenerated
@QualifierMetadata("com.melsania.configlib.impl.di.ConfigRetryInterceptor")
@ScopeMetadata("javax.inject.Singleton")
public final class NetworkModule_RetryInterceptorFactory implements Factory<Interceptor> {
  @Override
  public final Interceptor get() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.retryInterceptor());
  }

  /**
   * The JVM creates INSTANCE the first time this holder class is touched, so the factory is not
   * built until someone asks for it.
   */
  public static final class InstanceHolder {
    public static final NetworkModule_RetryInterceptorFactory INSTANCE = new NetworkModule_RetryInterceptorFactory();
  }
}
