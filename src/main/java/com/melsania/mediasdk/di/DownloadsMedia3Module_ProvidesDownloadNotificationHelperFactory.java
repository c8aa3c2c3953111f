/*
 * Dagger factory for the media3 DownloadNotificationHelper, which the module builds from three
 * dependencies: a Context, a Gson and DownloadSharedPreferences. The constructor only stores the
 * module and the three providers. Each get() resolves all three and passes them to the static
 * method, which calls the module and throws NullPointerException on a null result. create() and
 * the constructor take the providers in the same order in which the module method takes its
 * arguments.
 */
package com.melsania.mediasdk.di;

import android.content.Context;

import com.google.gson.Gson;
import com.melsania.android.media3.downloads.DownloadNotificationHelper;
import com.norbelor.media.internal.obf.prefs.DownloadSharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesDownloadNotificationHelperFactory implements Factory<DownloadNotificationHelper> {
  private final DownloadsMedia3Module module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider;

  public DownloadsMedia3Module_ProvidesDownloadNotificationHelperFactory(
      DownloadsMedia3Module module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.downloadSharedPreferencesProvider = downloadSharedPreferencesProvider;
  }

  @Override
  public DownloadNotificationHelper get() {
    // Java evaluates arguments left to right, so the Context, Gson and DownloadSharedPreferences
    // providers are resolved in that order, each once per get().
    return providesDownloadNotificationHelper(module, contextProvider.get(), gsonProvider.get(), downloadSharedPreferencesProvider.get());
  }

  public static DownloadsMedia3Module_ProvidesDownloadNotificationHelperFactory create(
      DownloadsMedia3Module module, Provider<Context> contextProvider,
      Provider<Gson> gsonProvider,
      Provider<DownloadSharedPreferences> downloadSharedPreferencesProvider) {
    return new DownloadsMedia3Module_ProvidesDownloadNotificationHelperFactory(module, contextProvider, gsonProvider, downloadSharedPreferencesProvider);
  }

  /**
   * Static form for callers that already hold all three values; it passes them to the module
   * unchanged and in the same order.
   */
  public static DownloadNotificationHelper providesDownloadNotificationHelper(
      DownloadsMedia3Module instance, Context context, Gson gson,
      DownloadSharedPreferences downloadSharedPreferences) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadNotificationHelper(context, gson, downloadSharedPreferences));
  }
}
