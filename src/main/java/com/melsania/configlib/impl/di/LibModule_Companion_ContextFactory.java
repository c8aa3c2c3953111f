/*
 * Declares a factory for an ApplicationContext-qualified object whose get never returns, because
 * throw null raises NullPointerException on every call; DaggerLibComponent uses
 * LibModule_ContextFactory for the context.
 */
package com.melsania.configlib.impl.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.melsania.configlib.impl.di.ApplicationContext")
@DaggerGenerated
public final class LibModule_Companion_ContextFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
