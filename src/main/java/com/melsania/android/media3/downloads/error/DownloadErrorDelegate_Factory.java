package com.melsania.android.media3.downloads.error;

import com.melsania.android.media3.downloads.DownloadConfig;
import com.melsania.android.media3.downloads.listener.DownloadListener;
import com.norbelor.media.internal.obf.database.DownloadDatabase;
import com.norbelor.media.internal.obf.error.DownloadErrorDelegate;
import com.norbelor.media.internal.obf.error.DownloadErrorResolver;
import com.norbelor.media.internal.obf.player.InternalPlayerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Provider;

/**
 * Dagger factory for DownloadErrorDelegate. The Reusable scope lets the component cache an
 * instance, but Dagger does not promise that only one instance exists.
 */
@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadErrorDelegate_Factory implements Factory<DownloadErrorDelegate> {
  // Providers are stored unresolved. Every get() asks each one again, so each binding's own scope
  // decides whether instances are shared.
  private final Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider;

  private final Provider<DownloadErrorResolver> downloadErrorResolverProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  private final Provider<InternalPlayerImpl> retryEvaluatorProvider;

  private final Provider<DownloadDatabase> dbProvider;

  // Parameter order matches create, newInstance and the DownloadErrorDelegate constructor. Keep
  // all four in step when adding a dependency.
  public DownloadErrorDelegate_Factory(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<InternalPlayerImpl> retryEvaluatorProvider,
      Provider<DownloadDatabase> dbProvider) {
    this.listenersProvider = listenersProvider;
    this.downloadErrorResolverProvider = downloadErrorResolverProvider;
    this.downloadConfigProvider = downloadConfigProvider;
    this.retryEvaluatorProvider = retryEvaluatorProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public DownloadErrorDelegate get() {
    // Providers are asked in declaration order, so one that throws stops the later ones from being
    // asked.
    CopyOnWriteArraySet<DownloadListener> listeners = listenersProvider.get();
    DownloadErrorResolver downloadErrorResolver = downloadErrorResolverProvider.get();
    DownloadConfig downloadConfig = downloadConfigProvider.get();
    InternalPlayerImpl retryEvaluator = retryEvaluatorProvider.get();
    // The database binding is never handed on; any provided instance is rejected.
    if (dbProvider.get() != null) {
      throw new ClassCastException();
    }
    return newInstance(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, null);
  }

  // Only wraps the providers. Nothing is resolved until get() is called.
  public static DownloadErrorDelegate_Factory create(
      Provider<CopyOnWriteArraySet<DownloadListener>> listenersProvider,
      Provider<DownloadErrorResolver> downloadErrorResolverProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<InternalPlayerImpl> retryEvaluatorProvider,
      Provider<DownloadDatabase> dbProvider) {
    return new DownloadErrorDelegate_Factory(listenersProvider, downloadErrorResolverProvider, downloadConfigProvider, retryEvaluatorProvider, dbProvider);
  }

  // Builds straight from ready values without consulting any provider, and adds no checks of its
  // own.
  public static DownloadErrorDelegate newInstance(
      CopyOnWriteArraySet<DownloadListener> listeners,
      DownloadErrorResolver downloadErrorResolver, DownloadConfig downloadConfig,
      InternalPlayerImpl retryEvaluator, DownloadDatabase db) {
    return new DownloadErrorDelegate(listeners, downloadErrorResolver, downloadConfig, retryEvaluator, db);
  }
}
