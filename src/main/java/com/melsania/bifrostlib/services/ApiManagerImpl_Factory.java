/*
 * Builds ApiManagerImpl objects for Dagger from a Provider of BifrostService. get reads the stored
 * provider and passes the service to newInstance, so each get yields a new ApiManagerImpl unless a
 * caller caches this factory's results.
 */
package com.melsania.bifrostlib.services;

import com.melsania.bifrostlib.networking.BifrostService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiManagerImpl_Factory implements Factory<ApiManagerImpl> {
  private final Provider<BifrostService> bifrostServiceProvider;

  public ApiManagerImpl_Factory(Provider<BifrostService> bifrostServiceProvider) {
    this.bifrostServiceProvider = bifrostServiceProvider;
  }

  @Override
  public ApiManagerImpl get() {
    return newInstance(bifrostServiceProvider.get());
  }

  public static ApiManagerImpl_Factory create(Provider<BifrostService> bifrostServiceProvider) {
    return new ApiManagerImpl_Factory(bifrostServiceProvider);
  }

  /**
   * Builds the manager straight from a service the caller already holds, without going through any
   * provider.
   */
  public static ApiManagerImpl newInstance(BifrostService bifrostService) {
    return new ApiManagerImpl(bifrostService);
  }

}
