/*
 * Derives the HSAnalyticsNonFatal value from the specs through NetworkModule. It has no scope, and
 * the component uses it without a caching wrapper, so each consumer's get() calls the module
 * again.
 */
package com.melsania.bifrostlib.di;

import com.melsania.bifrostlib.api.HSAnalyticsNonFatal;
import com.melsania.bifrostlib.api.HSAnalyticsSpecs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_NonFatalFactory implements Factory<HSAnalyticsNonFatal> {
  private final Provider<HSAnalyticsSpecs> specsProvider;

  public NetworkModule_NonFatalFactory(Provider<HSAnalyticsSpecs> specsProvider) {
    this.specsProvider = specsProvider;
  }

  @Override
  public HSAnalyticsNonFatal get() {
    // Reads specs on each call, but InstanceFactory always returns the same specs object, so
    // repeated calls differ only in what the module does with it.
    return nonFatal(specsProvider.get());
  }

  public static NetworkModule_NonFatalFactory create(Provider<HSAnalyticsSpecs> specsProvider) {
    return new NetworkModule_NonFatalFactory(specsProvider);
  }

  public static HSAnalyticsNonFatal nonFatal(HSAnalyticsSpecs specs) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.nonFatal(specs));
  }
}
