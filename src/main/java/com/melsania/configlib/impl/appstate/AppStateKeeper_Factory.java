/*
 * Supplies AppStateKeeper objects through one shared factory instance. get builds a new keeper on
 * every call, and DaggerLibComponent keeps one keeper per component by wrapping this factory in
 * DoubleCheck.
 */
package com.melsania.configlib.impl.appstate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppStateKeeper_Factory implements Factory {
  @Override
  public final Object get() {
    return new AppStateKeeper();
  }

  public static AppStateKeeper_Factory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final AppStateKeeper_Factory INSTANCE = new AppStateKeeper_Factory();
  }
}
