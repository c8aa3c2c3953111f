/*
 * Supplies IdentifyEventProcessor objects built around a single ApiManager taken from a provider,
 * through get(), create() or the direct newInstance() route.
 */
package com.melsania.bifrostlib.main.processors;

import com.melsania.bifrostlib.services.ApiManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IdentifyEventProcessor_Factory implements Factory<IdentifyEventProcessor> {
  private final Provider<ApiManager> apiManagerProvider;

  public IdentifyEventProcessor_Factory(Provider<ApiManager> apiManagerProvider) {
    this.apiManagerProvider = apiManagerProvider;
  }

  @Override
  public IdentifyEventProcessor get() {
    // A new processor is built on every call. The reusable scope recorded above is not applied
    // here, and the ApiManager returned depends on its provider's own scope.
    return newInstance(apiManagerProvider.get());
  }

  public static IdentifyEventProcessor_Factory create(Provider<ApiManager> apiManagerProvider) {
    return new IdentifyEventProcessor_Factory(apiManagerProvider);
  }

  public static IdentifyEventProcessor newInstance(ApiManager apiManager) {
    return new IdentifyEventProcessor(apiManager);
  }
}
