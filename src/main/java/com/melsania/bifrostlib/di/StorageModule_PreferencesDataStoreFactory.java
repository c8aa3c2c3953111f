/*
 * Supplies the PreferenceStorage bound with Singleton scope, built by
 * StorageModule.INSTANCE.preferencesDataStore from the application-qualified Context.
 */
package com.melsania.bifrostlib.di;

import android.content.Context;

import com.melsania.storage.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton is only recorded here; get() itself calls the module on every call, so single-instance
 * behavior depends on the component wrapping this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"com.melsania.bifrostlib.di.ApplicationContext"})
@DaggerGenerated
public final class StorageModule_PreferencesDataStoreFactory
    implements Factory<PreferenceStorage> {
  private final Provider<Context> contextProvider;

  public StorageModule_PreferencesDataStoreFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceStorage get() {
    return preferencesDataStore(contextProvider.get());
  }

  public static StorageModule_PreferencesDataStoreFactory create(
      Provider<Context> contextProvider) {
    return new StorageModule_PreferencesDataStoreFactory(contextProvider);
  }

  public static PreferenceStorage preferencesDataStore(Context context) {
    // Rejects a null storage from the module with an exception.
    return Preconditions.checkNotNullFromProvides(
        StorageModule.INSTANCE.preferencesDataStore(context));
  }
}
