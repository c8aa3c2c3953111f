/*
 * Supplies the IoDispatcher-qualified CoroutineDispatcher, which is Dispatchers.getIO(), through a
 * single shared factory with no fields. DaggerLibComponent hands InstanceHolder.INSTANCE to
 * SchedulerImpl_Factory.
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
@QualifierMetadata("com.melsania.configlib.impl.di.IoDispatcher")
@DaggerGenerated
public final class CoroutinesModule_IoCoroutineDispatcherFactory implements Factory {
  @Override
  public final Object get() {
    // Throws NullPointerException if Dispatchers.getIO() is null. Otherwise the same static
    // object is returned on each call.
    return (CoroutineDispatcher) Preconditions.checkNotNullFromProvides(Dispatchers.getIO());
  }

  /**
   * INSTANCE is built when the holder class is first initialized, and because the factory holds no
   * state one instance serves every caller.
   */
  public static final class InstanceHolder {
    public static final CoroutinesModule_IoCoroutineDispatcherFactory INSTANCE = new CoroutinesModule_IoCoroutineDispatcherFactory();
  }
}
