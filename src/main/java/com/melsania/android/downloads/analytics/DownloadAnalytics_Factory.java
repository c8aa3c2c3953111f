package com.melsania.android.downloads.analytics;

import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.prefs.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * This factory does no caching itself; each get() returns a new DownloadAnalytics. Reuse of a
 * single instance relies on the component that owns this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadAnalytics_Factory implements Factory<DownloadAnalytics> {
  private final Provider<Preferences> preferencesProvider;

  public DownloadAnalytics_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DownloadAnalytics get() {
    return newInstance(preferencesProvider.get());
  }

  public static DownloadAnalytics_Factory create(Provider<Preferences> preferencesProvider) {
    return new DownloadAnalytics_Factory(preferencesProvider);
  }

  public static DownloadAnalytics newInstance(Preferences preferences) {
    return new DownloadAnalytics(preferences);
  }
}
