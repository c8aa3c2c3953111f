package com.melsania.mediasdk.di;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the media3 DownloadConfig. Each get() pulls a fresh DownloadSharedPreferences from its
 * provider and calls the module again, because nothing is cached in this class.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesDownloadConfigFactory implements Factory<DownloadConfig> {
  private final DownloadsMedia3Module module;

  private final Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider;

  public DownloadsMedia3Module_ProvidesDownloadConfigFactory(DownloadsMedia3Module module,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider) {
    this.module = module;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
  }

  @Override
  public DownloadConfig get() {
    return providesDownloadConfig(module, downloadSharedPreferencesProvider.get());
  }

  public static DownloadsMedia3Module_ProvidesDownloadConfigFactory create(
      DownloadsMedia3Module module, Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider) {
    return new DownloadsMedia3Module_ProvidesDownloadConfigFactory(module, downloadSharedPreferencesProvider);
  }

  /**
   * Static so a caller that already holds the DownloadSharedPreferences can skip the Provider. A
   * null result from the module raises NullPointerException.
   */
  public static DownloadConfig providesDownloadConfig(DownloadsMedia3Module instance,
      DownloadSharedPreferences downloadSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadConfig(downloadSharedPreferences));
  }
}
