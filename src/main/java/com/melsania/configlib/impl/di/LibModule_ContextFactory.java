/*
 * Supplies the ApplicationContext-qualified Context by calling getContext() on the HSConfigSpecs
 * held by specsProvider. It keeps no cache, so each get asks the specs again; in
 * DaggerLibComponent only the DoubleCheck-wrapped preference storage factory reads it.
 */
package com.melsania.configlib.impl.di;

import android.content.Context;

import com.melsania.configlib.api.HSConfigSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.melsania.configlib.impl.di.ApplicationContext")
@DaggerGenerated
public final class LibModule_ContextFactory implements Factory {
  public final Factory specsProvider;

  public LibModule_ContextFactory(Factory specsProvider) {
    this.specsProvider = specsProvider;
  }

  @Override
  public final Object get() {
    HSConfigSpecs specs = (HSConfigSpecs) this.specsProvider.get();
    // A null context from the specs throws NullPointerException here instead of reaching the
    // preference storage.
    return (Context) Preconditions.checkNotNullFromProvides(specs.getContext());
  }
}
