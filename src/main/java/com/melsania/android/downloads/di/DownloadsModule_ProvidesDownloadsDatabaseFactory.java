/*
 * Opens the ExoDownloadsDatabase from the application Context together with a
 * DownloadsMigrationHelper. get() resolves the Context first and the helper second. The static
 * method hands both to the module's single instance and throws if no database comes back. The DAO
 * factories and the tracker factory take a database of this type as input.
 */
package com.melsania.android.downloads.di;

import android.content.Context;

import com.melsania.android.downloads.DownloadsMigrationHelper;
import com.norbelor.media.internal.obf.database.ExoDownloadsDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadsDatabaseFactory implements Factory<ExoDownloadsDatabase> {
  private final Provider<Context> contextProvider;

  /**
   * The helper is requested only inside get(), so it is not created when this factory is built.
   */
  private final Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider;

  public DownloadsModule_ProvidesDownloadsDatabaseFactory(Provider<Context> contextProvider,
      Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider) {
    this.contextProvider = contextProvider;
    this.downloadsMigrationHelperProvider = downloadsMigrationHelperProvider;
  }

  @Override
  public ExoDownloadsDatabase get() {
    // Nothing is kept between calls, so each get() reaches the module again.
    return providesDownloadsDatabase(contextProvider.get(), downloadsMigrationHelperProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadsDatabaseFactory create(
      Provider<Context> contextProvider,
      Provider<DownloadsMigrationHelper> downloadsMigrationHelperProvider) {
    return new DownloadsModule_ProvidesDownloadsDatabaseFactory(contextProvider, downloadsMigrationHelperProvider);
  }

  public static ExoDownloadsDatabase providesDownloadsDatabase(Context context,
      DownloadsMigrationHelper downloadsMigrationHelper) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadsDatabase(context, downloadsMigrationHelper));
  }
}
