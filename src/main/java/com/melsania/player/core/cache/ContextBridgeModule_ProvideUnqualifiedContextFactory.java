/*
 * Turns the ApplicationContext-qualified Context bound on PlayerComponent's Builder into the
 * Context returned by ContextBridgeModule.provideUnqualifiedContext. The Singleton scope metadata
 * lets the component keep one result, although get() calls the module each time.
 */
package com.melsania.player.core.cache;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ContextBridgeModule_ProvideUnqualifiedContextFactory implements Factory<Context> {
  private final Provider<Context> contextProvider;

  public ContextBridgeModule_ProvideUnqualifiedContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideUnqualifiedContext(contextProvider.get());
  }

  public static ContextBridgeModule_ProvideUnqualifiedContextFactory create(
      Provider<Context> contextProvider) {
    return new ContextBridgeModule_ProvideUnqualifiedContextFactory(contextProvider);
  }

  public static Context provideUnqualifiedContext(Context context) {
    // A null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ContextBridgeModule.INSTANCE.provideUnqualifiedContext(context));
  }
}
