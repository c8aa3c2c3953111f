/*
 * Provides the CopyOnWriteArraySet of DownloadPidMigrationListener objects from the module's
 * single instance. Having no dependencies, it is reached through one shared factory object that
 * create() returns from a nested holder.
 */
package com.melsania.android.downloads.di;

import com.melsania.android.downloads.listener.DownloadPidMigrationListener;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The empty scope metadata marks this binding as unscoped, and get() stores nothing, so each
 * request calls the module again.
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
    return PidMigrationListenersFactoryHolder.INSTANCE;
  }

  public static CopyOnWriteArraySet<DownloadPidMigrationListener> providesDownloadPidMigrationListeners(
      ) {
    return Preconditions.checkNotNullFromProvides(DownloadsModule.INSTANCE.providesDownloadPidMigrationListeners());
  }

  /**
   * Built once, on the first create() call, by JVM class initialization.
   */
  private static final class PidMigrationListenersFactoryHolder {
    static final DownloadsModule_ProvidesDownloadPidMigrationListenersFactory INSTANCE = new DownloadsModule_ProvidesDownloadPidMigrationListenersFactory();
  }
}
