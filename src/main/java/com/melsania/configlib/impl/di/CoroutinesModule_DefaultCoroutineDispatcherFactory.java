/*
 * Supplies the DefaultDispatcher-qualified CoroutineDispatcher, which is Dispatchers.getDefault().
 * One shared factory lives in InstanceHolder, and CoroutinesModule_CoroutineScopeFactory reads it
 * to get the dispatcher for its scope.
 */
package com.melsania.configlib.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

@ScopeMetadata
@QualifierMetadata("com.melsania.configlib.impl.di.DefaultDispatcher")
@DaggerGenerated
public final class CoroutinesModule_DefaultCoroutineDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    // A null default dispatcher makes get throw NullPointerException instead of returning null.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(Dispatchers.getDefault());
  }

  public static final class InstanceHolder {
    public static final CoroutinesModule_DefaultCoroutineDispatcherFactory INSTANCE = new CoroutinesModule_DefaultCoroutineDispatcherFactory();
  }
}
