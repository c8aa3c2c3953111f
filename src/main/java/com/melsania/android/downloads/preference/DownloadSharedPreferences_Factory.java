/*
 * Supplies DownloadSharedPreferences objects for dependency injection: get() pulls a Context from
 * the stored provider and passes it to the constructor through newInstance. The annotations record
 * a singleton scope and an application-context qualifier, yet get() itself keeps no copy, so every
 * call builds a fresh object.
 */
package com.melsania.android.downloads.preference;

import android.content.Context;

import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating instances of {@link DownloadSharedPreferences}.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadSharedPreferences_Factory implements Factory<DownloadSharedPreferences> {
  private final Provider<Context> contextProvider;

  public DownloadSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DownloadSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new DownloadSharedPreferences_Factory(contextProvider);
  }

  /**
   * Static so that a caller already holding a Context can build the object directly, without going
   * through the provider.
   */
  public static DownloadSharedPreferences newInstance(Context context) {
    return new DownloadSharedPreferences(context);
  }
}
