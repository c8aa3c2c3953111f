/*
 * Supplies RetryEvaluator instances to Dagger: get() reads the current DownloadConfig from its
 * provider and builds a new evaluator with it. No scope is declared, so each get() yields a
 * separate object. newInstance lets callers build one directly from a config they already hold.
 */
package com.melsania.android.downloads;

import com.norbelor.media.internal.obf.download.RetryEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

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
    return newInstance(configProvider.get());
  }

  public static RetryEvaluator_Factory create(Provider<DownloadConfig> configProvider) {
    return new RetryEvaluator_Factory(configProvider);
  }

  public static RetryEvaluator newInstance(DownloadConfig config) {
    return new RetryEvaluator(config);
  }
}
