/*
 * Builds ApiManagerImpl objects around a ConfigService read from the stored provider and handed to
 * newInstance. create and newInstance let callers build either the factory or the manager
 * directly. In DaggerLibComponent the ConfigService provider is DoubleCheck-wrapped, so every
 * manager it makes shares one service.
 */
package com.melsania.configlib.impl.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiManagerImpl_Factory implements Factory<ApiManagerImpl> {
  private final Provider<ConfigService> configServiceProvider;

  public ApiManagerImpl_Factory(Provider<ConfigService> configServiceProvider) {
    this.configServiceProvider = configServiceProvider;
  }

  @Override
  public ApiManagerImpl get() {
    return newInstance(configServiceProvider.get());
  }

  public static ApiManagerImpl_Factory create(Provider<ConfigService> configServiceProvider) {
    return new ApiManagerImpl_Factory(configServiceProvider);
  }

  public static ApiManagerImpl newInstance(ConfigService configService) {
    return new ApiManagerImpl(configService);
  }

}
