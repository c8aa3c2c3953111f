/*
 * Supplies a RetryInterceptor to the dependency graph: get() pulls an HSAnalyticsSpecs from its
 * provider and passes it to NetworkModule.INSTANCE.retryInterceptor, rejecting a null result.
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

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_RetryInterceptorFactory implements Factory<RetryInterceptor> {
  private final Provider<HSAnalyticsSpecs> specsProvider;

  public NetworkModule_RetryInterceptorFactory(Provider<HSAnalyticsSpecs> specsProvider) {
    this.specsProvider = specsProvider;
  }

  @Override
  public RetryInterceptor get() {
    // The specs are fetched anew on every get(), and no interceptor is cached in this class.
    return retryInterceptor(specsProvider.get());
  }

  public static NetworkModule_RetryInterceptorFactory create(
      Provider<HSAnalyticsSpecs> specsProvider) {
    return new NetworkModule_RetryInterceptorFactory(specsProvider);
  }

  public static RetryInterceptor retryInterceptor(HSAnalyticsSpecs specs) {
    // Throws if the module method returns null, so callers never receive a null interceptor.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.retryInterceptor(specs));
  }
}
