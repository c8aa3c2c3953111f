/*
 * Creates PlayerHttpHelper objects from a Context and an HSPlayerConfig taken from providers. Its
 * scope metadata is empty, so this factory reads both providers and builds a new helper on every
 * get(). create() wraps the providers, while newInstance() builds directly from values that are
 * already in hand.
 */
package com.melsania.player.core.exo;

import android.content.Context;

import com.melsania.player.config.HSPlayerConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class PlayerHttpHelper_Factory implements Factory<PlayerHttpHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<HSPlayerConfig> configProvider;

  public PlayerHttpHelper_Factory(Provider<Context> contextProvider,
      Provider<HSPlayerConfig> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public PlayerHttpHelper get() {
    // The context provider is read before the config provider, so a failure in the first stops the
    // second from being called.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static PlayerHttpHelper_Factory create(Provider<Context> contextProvider,
      Provider<HSPlayerConfig> configProvider) {
    return new PlayerHttpHelper_Factory(contextProvider, configProvider);
  }

  public static PlayerHttpHelper newInstance(Context context, HSPlayerConfig config) {
    return new PlayerHttpHelper(context, config);
  }
}
