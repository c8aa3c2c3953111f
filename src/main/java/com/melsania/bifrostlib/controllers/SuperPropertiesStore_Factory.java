/*
 * Dagger factory that builds a SuperPropertiesStore from an ApiManager, a PreferenceStorage and an
 * HSAnalyticsNonFatal, each supplied by its own Provider. The Singleton scope is only recorded in
 * the metadata; get() itself constructs a new store on every call, so any sharing of one store has
 * to happen outside this class.
 */
package com.melsania.bifrostlib.controllers;

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal;
import com.melsania.bifrostlib.services.ApiManager;
import com.melsania.storage.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SuperPropertiesStore_Factory implements Factory<SuperPropertiesStore> {
  private final Provider<ApiManager> apiManagerProvider;

  private final Provider<PreferenceStorage> prefsStorageProvider;

  private final Provider<HSAnalyticsNonFatal> nonFatalProvider;

  public SuperPropertiesStore_Factory(Provider<ApiManager> apiManagerProvider,
      Provider<PreferenceStorage> prefsStorageProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    this.apiManagerProvider = apiManagerProvider;
    this.prefsStorageProvider = prefsStorageProvider;
    this.nonFatalProvider = nonFatalProvider;
  }

  @Override
  public SuperPropertiesStore get() {
    // Providers are queried here on each call, in argument order, not in the constructor or
    // create(), so dependencies are first fetched when a store is requested.
    return newInstance(apiManagerProvider.get(), prefsStorageProvider.get(), nonFatalProvider.get());
  }

  public static SuperPropertiesStore_Factory create(Provider<ApiManager> apiManagerProvider,
      Provider<PreferenceStorage> prefsStorageProvider,
      Provider<HSAnalyticsNonFatal> nonFatalProvider) {
    return new SuperPropertiesStore_Factory(apiManagerProvider, prefsStorageProvider, nonFatalProvider);
  }

  public static SuperPropertiesStore newInstance(ApiManager apiManager,
      PreferenceStorage prefsStorage, HSAnalyticsNonFatal nonFatal) {
    return new SuperPropertiesStore(apiManager, prefsStorage, nonFatal);
  }
}
