/*
 * Creates DownloadAnalytics objects for Dagger from the download shared preferences. Each time
 * get() is called, it passes the value from the preferences provider to newInstance and keeps no
 * instance of its own.
 */
package com.melsania.android.downloads.analytics;

import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope here is metadata only. This factory builds a new object on every get(), so
 * any reuse has to come from whatever holds the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadAnalytics_Factory implements Factory<DownloadAnalytics> {
  private final Provider<DownloadSharedPreferences> preferencesProvider;

  public DownloadAnalytics_Factory(Provider<DownloadSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DownloadAnalytics get() {
    return newInstance(preferencesProvider.get());
  }

  public static DownloadAnalytics_Factory create(Provider<DownloadSharedPreferences> preferencesProvider) {
    return new DownloadAnalytics_Factory(preferencesProvider);
  }

  public static DownloadAnalytics newInstance(DownloadSharedPreferences preferences) {
    return new DownloadAnalytics(preferences);
  }
}
