/*
 * Supplies the set of DownloadPidMigrationListener objects from DownloadsModule, which needs no
 * inputs to build it. With no fields, create returns one lazily built instance from a nested
 * holder class, and get asks the module for the set on every call.
 */
package com.melsania.android.media3.downloads.di;

import com.melsania.android.media3.downloads.listener.DownloadPidMigrationListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * No scope is recorded here, unlike the DownloadListener set, so the component is not told to
 * reuse one set across injections.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadsModule_ProvidesDownloadPidMigrationListenersFactory implements Factory<CopyOnWriteArraySet<DownloadPidMigrationListener>> {
  @Override
  public CopyOnWriteArraySet<DownloadPidMigrationListener> get() {
    return providesDownloadPidMigrationListeners();
  }

  public static DownloadsModule_ProvidesDownloadPidMigrationListenersFactory create() {
    return DownloadPidMigrationListenersInstanceHolder.INSTANCE;
  }

  public static CopyOnWriteArraySet<DownloadPidMigrationListener> providesDownloadPidMigrationListeners(
      ) {
    // A null set from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadPidMigrationListeners());
  }

  private static final class DownloadPidMigrationListenersInstanceHolder {
    static final DownloadsModule_ProvidesDownloadPidMigrationListenersFactory INSTANCE = new DownloadsModule_ProvidesDownloadPidMigrationListenersFactory();
  }
}
