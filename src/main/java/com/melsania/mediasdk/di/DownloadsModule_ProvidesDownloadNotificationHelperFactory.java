/*
 * Dagger factory for the legacy DownloadNotificationHelper, which DownloadsModule builds from a
 * Context, a Gson and LegacyDownloadSharedPreferences. The constructor and create() only store the
 * module and the three providers, and nothing is resolved until get(). get() pulls one value from
 * each provider and passes them to the static providesDownloadNotificationHelper. That method
 * calls the module and lets Preconditions.checkNotNullFromProvides throw NullPointerException on a
 * null helper, so the injected helper is never null.
 */
package com.melsania.mediasdk.di;

import android.content.Context;

import com.google.gson.Gson;
import com.melsania.android.downloads.DownloadNotificationHelper;
import com.norbelor.media.internal.obf.legacyprefs.LegacyDownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier applies to the Context dependency, so contextProvider has to
 * supply the qualified Context. The types here come from com.melsania.android.downloads, not the
 * media3 package.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadNotificationHelperFactory implements Factory<DownloadNotificationHelper> {
  private final DownloadsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Typed to LegacyDownloadSharedPreferences, so a provider of the media3
   * DownloadSharedPreferences cannot be passed in here.
   */
  private final Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider;

  public DownloadsModule_ProvidesDownloadNotificationHelperFactory(DownloadsModule module,
      Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
  }

  @Override
  public DownloadNotificationHelper get() {
    // Arguments resolve left to right: Context, then Gson, then LegacyDownloadSharedPreferences.
    // Each provider gets one fresh get() per call.
    return providesDownloadNotificationHelper(module, contextProvider.get(), gsonProvider.get(), downloadSharedPreferencesProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadNotificationHelperFactory create(
      DownloadsModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider,
      Provider<LegacyDownloadSharedPreferences> downloadSharedPreferencesProvider) {
    return new DownloadsModule_ProvidesDownloadNotificationHelperFactory(module, contextProvider, gsonProvider, downloadSharedPreferencesProvider);
  }

  /**
   * Static so a caller holding all three values can build the helper without providers; the
   * arguments reach the module in the order given.
   */
  public static DownloadNotificationHelper providesDownloadNotificationHelper(DownloadsModule instance,
      Context context, Gson gson, LegacyDownloadSharedPreferences downloadSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadNotificationHelper(context, gson, downloadSharedPreferences));
  }
}
