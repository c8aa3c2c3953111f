/*
 * Dagger factory that builds a media3 DownloadsMigrationHelper from a Gson instance. get() first
 * resolves Gson from gsonProvider, then hands it with the module to the static method, which calls
 * the module and fails with NullPointerException on a null result.
 */
package com.melsania.mediasdk.di;

import com.google.gson.Gson;
import com.melsania.android.media3.downloads.DownloadsMigrationHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadsMedia3Module_ProvidesDownloadMigrationHelperFactory implements Factory<DownloadsMigrationHelper> {
  private final DownloadsMedia3Module module;

  /**
   * This provider is resolved once per get(), so whether the helper shares a Gson with other
   * objects is decided by how it is bound.
   */
  private final Provider<Gson> gsonProvider;

  public DownloadsMedia3Module_ProvidesDownloadMigrationHelperFactory(
      DownloadsMedia3Module module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DownloadsMigrationHelper get() {
    return providesDownloadMigrationHelper(module, gsonProvider.get());
  }

  public static DownloadsMedia3Module_ProvidesDownloadMigrationHelperFactory create(
      DownloadsMedia3Module module, Provider<Gson> gsonProvider) {
    return new DownloadsMedia3Module_ProvidesDownloadMigrationHelperFactory(module, gsonProvider);
  }

  public static DownloadsMigrationHelper providesDownloadMigrationHelper(
      DownloadsMedia3Module instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.providesDownloadMigrationHelper(gson));
  }
}
