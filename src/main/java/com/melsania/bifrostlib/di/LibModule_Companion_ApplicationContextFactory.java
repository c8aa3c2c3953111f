/*
 * Supplies the qualified application Context by asking LibModule.Companion to derive it from the
 * specs. Nothing is cached here, so every get() repeats the derivation.
 */
package com.melsania.bifrostlib.di;

import android.content.Context;

import com.melsania.bifrostlib.api.HSAnalyticsSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.melsania.bifrostlib.di.ApplicationContext")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LibModule_Companion_ApplicationContextFactory implements Factory<Context> {
  private final Provider<HSAnalyticsSpecs> specsProvider;

  public LibModule_Companion_ApplicationContextFactory(Provider<HSAnalyticsSpecs> specsProvider) {
    this.specsProvider = specsProvider;
  }

  @Override
  public Context get() {
    return applicationContext(specsProvider.get());
  }

  public static LibModule_Companion_ApplicationContextFactory create(
      Provider<HSAnalyticsSpecs> specsProvider) {
    return new LibModule_Companion_ApplicationContextFactory(specsProvider);
  }

  public static Context applicationContext(HSAnalyticsSpecs specs) {
    // Throws NullPointerException if the module returns null, so a null context fails at this
    // binding and not in whichever storage consumer uses it later.
    return Preconditions.checkNotNullFromProvides(LibModule.Companion.applicationContext(specs));
  }
}
