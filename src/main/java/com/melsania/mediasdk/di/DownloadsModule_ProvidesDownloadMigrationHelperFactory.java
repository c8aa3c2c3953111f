/*
 * Dagger factory for the legacy DownloadsMigrationHelper from com.melsania.android.downloads,
 * which DownloadsModule builds from a Gson. get() resolves Gson from its provider, then calls the
 * static method, which asks the module for the helper and throws NullPointerException on null.
 */
package com.melsania.mediasdk.di;

import com.google.gson.Gson;
import com.melsania.android.downloads.DownloadsMigrationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadMigrationHelperFactory implements Factory<DownloadsMigrationHelper> {
  private final DownloadsModule module;

  private final Provider<Gson> gsonProvider;

  public DownloadsModule_ProvidesDownloadMigrationHelperFactory(DownloadsModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DownloadsMigrationHelper get() {
    return providesDownloadMigrationHelper(module, gsonProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadMigrationHelperFactory create(
      DownloadsModule module, Provider<Gson> gsonProvider) {
    return new DownloadsModule_ProvidesDownloadMigrationHelperFactory(module, gsonProvider);
  }

  public static DownloadsMigrationHelper providesDownloadMigrationHelper(DownloadsModule instance,
      Gson gson) {
    // Gson is passed through unchanged; this method adds only the null check around the module's
    // result.
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadMigrationHelper(gson));
  }
}
