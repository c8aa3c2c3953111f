/*
 * Builds the downloads database from the application context and a migration helper, and leaves
 * the construction to DownloadsModule.INSTANCE. get() resolves the context first and the helper
 * second, then calls the static providesDownloadsDatabase, which code already holding both values
 * can call directly. Nothing is cached here, so each get() returns whatever the module produces on
 * a new call.
 */
package com.melsania.android.media3.downloads.di;

import android.content.Context;

import com.melsania.android.media3.downloads.DownloadsMigrationHelper;
import com.norbelor.media.internal.obf.database.DownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsModule_ProvidesDownloadsDatabaseFactory implements Factory<DownloadsDatabase> {
  private final Provider<Context> contextProvider;

  private final Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider;

  public DownloadsModule_ProvidesDownloadsDatabaseFactory(Provider<Context> contextProvider,
      Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider) {
    this.contextProvider = contextProvider;
    this.downloadsMigrationHelperProvider = downloadsMigrationHelperProvider;
  }

  @Override
  public DownloadsDatabase get() {
    return providesDownloadsDatabase(contextProvider.get(), downloadsMigrationHelperProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider) {
    return new DownloadsModule_ProvidesDownloadsDatabaseFactory(contextProvider, downloadsMigrationHelperProvider);
  }

  public static DownloadsDatabase providesDownloadsDatabase(Context context,
      DownloadsMigrationHelper downloadsMigrationHelper) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // places that inject the database.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsDatabase(context, downloadsMigrationHelper));
  }
}
