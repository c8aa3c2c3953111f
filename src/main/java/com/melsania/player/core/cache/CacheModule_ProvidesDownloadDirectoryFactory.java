/*
 * Supplies a File under a Named qualifier by passing the ApplicationContext-qualified Context to
 * CacheModule.providesDownloadDirectory. The scope metadata records Singleton, but get() itself
 * calls the module every time. Any reuse of one File comes from the component caching this
 * factory's result.
 */
package com.melsania.player.core.cache;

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
public final class CacheModule_ProvidesDownloadDirectoryFactory implements Factory<File> {
  private final Provider<Context> contextProvider;

  public CacheModule_ProvidesDownloadDirectoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return providesDownloadDirectory(contextProvider.get());
  }

  public static CacheModule_ProvidesDownloadDirectoryFactory create(
      Provider<Context> contextProvider) {
    return new CacheModule_ProvidesDownloadDirectoryFactory(contextProvider);
  }

  public static File providesDownloadDirectory(Context context) {
    // A null from the module becomes a NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providesDownloadDirectory(context));
  }
}
