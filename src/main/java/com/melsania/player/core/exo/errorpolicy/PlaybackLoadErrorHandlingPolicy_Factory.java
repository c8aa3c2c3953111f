/*
 * Dagger factory that builds a PlaybackLoadErrorHandlingPolicy from an HSPlayerConfig taken from a
 * provider. get() asks the provider for the config on every call and passes it to newInstance,
 * which constructs a fresh policy.
 */
package com.melsania.player.core.exo.errorpolicy;

import com.melsania.player.config.HSPlayerConfig;
import com.norbelor.media.internal.obf.errorpolicy.PlaybackLoadErrorHandlingPolicy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlaybackLoadErrorHandlingPolicy_Factory implements Factory<PlaybackLoadErrorHandlingPolicy> {
  private final Provider<HSPlayerConfig> configProvider;

  public PlaybackLoadErrorHandlingPolicy_Factory(Provider<HSPlayerConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public PlaybackLoadErrorHandlingPolicy get() {
    // Nothing is cached, so two get calls yield two separate policies.
    return newInstance(configProvider.get());
  }

  public static PlaybackLoadErrorHandlingPolicy_Factory create(
      Provider<HSPlayerConfig> configProvider) {
    return new PlaybackLoadErrorHandlingPolicy_Factory(configProvider);
  }

  public static PlaybackLoadErrorHandlingPolicy newInstance(HSPlayerConfig config) {
    return new PlaybackLoadErrorHandlingPolicy(config);
  }
}
