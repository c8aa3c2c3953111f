/*
 * Creates a new RetryEvaluator from the download configuration on each get(), since the binding is
 * unscoped and the factory caches nothing.
 */
package com.melsania.android.media3.downloads;

import com.norbelor.media.internal.obf.downloads.RetryEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link RetryEvaluator}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RetryEvaluator_Factory implements Factory<RetryEvaluator> {
  private final Provider<DownloadConfig> configProvider;

  public RetryEvaluator_Factory(Provider<DownloadConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public RetryEvaluator get() {
    // The configuration is resolved on every call, so each evaluator receives whatever
    // DownloadConfig the provider returns at that moment.
    return newInstance(configProvider.get());
  }

  public static RetryEvaluator_Factory create(Provider<DownloadConfig> configProvider) {
    return new RetryEvaluator_Factory(configProvider);
  }

  public static RetryEvaluator newInstance(DownloadConfig config) {
    return new RetryEvaluator(config);
  }
}
