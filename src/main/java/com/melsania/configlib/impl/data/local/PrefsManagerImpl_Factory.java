/*
 * Builds PrefsManagerImpl objects around a PreferenceStorage read from the stored provider,
 * delegating to newInstance, so each get makes a new manager. DaggerLibComponent wraps this
 * factory in SingleCheck and the storage provider in DoubleCheck, so both the manager and its
 * storage are reused there.
 */
package com.melsania.configlib.impl.data.local;

import com.melsania.storage.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrefsManagerImpl_Factory implements Factory<PrefsManagerImpl> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  public PrefsManagerImpl_Factory(Provider<PreferenceStorage> preferenceStorageProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
  }

  @Override
  public PrefsManagerImpl get() {
    return newInstance(preferenceStorageProvider.get());
  }

  public static PrefsManagerImpl_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider) {
    return new PrefsManagerImpl_Factory(preferenceStorageProvider);
  }

  public static PrefsManagerImpl newInstance(PreferenceStorage preferenceStorage) {
    return new PrefsManagerImpl(preferenceStorage);
  }

}
