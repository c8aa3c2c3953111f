/*
 * Resolves a directory File from the application Context. get() obtains the Context, and the
 * static method forwards it to the module's single instance and rejects null. The metadata records
 * both a Named and an ApplicationContext qualifier for this binding.
 */
package com.melsania.android.downloads.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.io.File;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "javax.inject.Named",
    "dagger.hilt.android.qualifiers.ApplicationContext"
})
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadDirectoryFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public DownloadsModule_ProvidesDownloadDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each call asks the module again, and this class holds no File between calls.
    return providesDownloadDirectory(contextProvider.get());
  }

  public static DownloadsModule_ProvidesDownloadDirectoryFactory create(
      Provider<Context> contextProvider) {
    return new DownloadsModule_ProvidesDownloadDirectoryFactory(contextProvider);
  }

  public static File providesDownloadDirectory(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadDirectory(context));
  }
}
