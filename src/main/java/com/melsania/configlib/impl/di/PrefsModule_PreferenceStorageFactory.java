/*
 * Dagger factory that supplies PreferenceStorage. It reads an application Context and a Gson
 * instance from its providers and hands both to PrefsModule.preferenceStorage. The singleton scope
 * is only recorded as metadata, because each get call runs the module method again.
 */
package com.melsania.configlib.impl.di;

import android.content.Context;

import com.google.gson.Gson;
import com.melsania.storage.PreferenceStorage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.melsania.configlib.impl.di.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PrefsModule_PreferenceStorageFactory implements Factory<PreferenceStorage> {
  public final Provider<Context> contextProvider;

  public final Provider<Gson> gsonProvider;

  public PrefsModule_PreferenceStorageFactory(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final PreferenceStorage get() {
    // If the module method returns null, the null check throws a NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNullFromProvides(PrefsModule.preferenceStorage(contextProvider.get(), gsonProvider.get()));
  }
}
