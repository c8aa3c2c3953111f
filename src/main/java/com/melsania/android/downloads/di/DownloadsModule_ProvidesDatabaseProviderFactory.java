/*
 * Supplies an ExoPlayer DatabaseProvider made from the application Context. get() takes the
 * Context from its provider and passes it through the static method to the module's single
 * instance, whose result must not be null.
 */
package com.melsania.android.downloads.di;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DownloadsModule_ProvidesDatabaseProviderFactory implements Factory<DatabaseProvider> {
  private final Provider<Context> contextProvider;

  public DownloadsModule_ProvidesDatabaseProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DatabaseProvider get() {
    // No instance is held here and each call reaches the module again, so this class does not
    // enforce the Singleton scope named in the metadata.
    return providesDatabaseProvider(contextProvider.get());
  }

  public static DownloadsModule_ProvidesDatabaseProviderFactory create(
      Provider<Context> contextProvider) {
    return new DownloadsModule_ProvidesDatabaseProviderFactory(contextProvider);
  }

  public static DatabaseProvider providesDatabaseProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDatabaseProvider(context));
  }
}
