/*
 * Dagger factory for the legacy DownloadConfig. Each get() pulls a LegacyDownloadSharedPreferences
 * from its provider and passes it with the stored module to the static providesDownloadConfig,
 * which asks the module to build the config and rejects a null result. It has the same shape as
 * the media3 config factory but binds a different DownloadConfig type, so neither factory can
 * satisfy the other's dependents.
 */
package com.melsania.mediasdk.di;

import com.melsania.android.downloads.DownloadConfig;
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Builds the DownloadConfig from com.melsania.android.downloads, not the media3 one. Its
 * preferences are likewise the legacy LegacyDownloadSharedPreferences, not the media3
 * DownloadSharedPreferences.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadConfigFactory implements Factory<DownloadConfig> {
  private final DownloadsModule module;

  private final Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider;

  public DownloadsModule_ProvidesDownloadConfigFactory(DownloadsModule module,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    this.module = module;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
  }

  @Override
  public DownloadConfig get() {
    // The preferences are resolved before the module is called, so a failure inside the
    // preferences provider surfaces here, before any config is built.
    return providesDownloadConfig(module, downloadSharedPreferencesProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadConfigFactory create(DownloadsModule module,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    return new DownloadsModule_ProvidesDownloadConfigFactory(module, downloadSharedPreferencesProvider);
  }

  public static DownloadConfig providesDownloadConfig(DownloadsModule instance,
      LegacyDownloadSharedPreferences downloadSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadConfig(downloadSharedPreferences));
  }
}
