/*
 * Supplies DownloadAnalytics for Dagger, built from the download shared preferences taken from one
 * Provider. get resolves that provider and passes the result to newInstance, which calls the
 * constructor directly.
 */
package com.melsania.android.media3.downloads.analytics;

import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is only recorded as metadata here, because get itself builds a new
 * DownloadAnalytics on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadAnalytics_Factory implements Factory<DownloadAnalytics> {
  private final Provider<DownloadSharedPreferences> preferencesProvider;

  public DownloadAnalytics_Factory(
      Provider<DownloadSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DownloadAnalytics get() {
    return newInstance(preferencesProvider.get());
  }

  public static DownloadAnalytics_Factory create(
      Provider<DownloadSharedPreferences> preferencesProvider) {
    return new DownloadAnalytics_Factory(preferencesProvider);
  }

  public static DownloadAnalytics newInstance(DownloadSharedPreferences preferences) {
    return new DownloadAnalytics(preferences);
  }
}
