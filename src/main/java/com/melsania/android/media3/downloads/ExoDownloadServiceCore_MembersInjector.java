/*
 * Fills the five injected fields of an ExoDownloadServiceCore: the downloads DAO, notification
 * helper, download configuration, the Media3 DownloadManager and an HTTP data source factory.
 * injectMembers resolves every provider eagerly in that order and assigns through the static
 * inject methods, each of which writes one field directly. The manager here is
 * androidx.media3.exoplayer.offline.DownloadManager, not the similarly named manager built by
 * DownloadManager_Factory.
 */
package com.melsania.android.media3.downloads;

import com.melsania.android.media3.downloads.db.DownloadsDao;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.offline.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExoDownloadServiceCore_MembersInjector implements MembersInjector<ExoDownloadServiceCore> {
  private final Provider<DownloadsDao> downloadsDaoProvider;

  private final Provider<DownloadNotificationHelper> downloadNotificationHelperProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

  /**
   * Typed to Media3's offline DownloadManager by the import alone, so changing that import would
   * switch the field to a different class with the same simple name.
   */
  private final Provider<DownloadManager> exoDownloadManagerProvider;

  private final Provider<HttpDataSource.Factory> datasourceFactoryProvider;

  public ExoDownloadServiceCore_MembersInjector(Provider<DownloadsDao> downloadsDaoProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<DownloadManager> exoDownloadManagerProvider,
      Provider<HttpDataSource.Factory> datasourceFactoryProvider) {
    this.downloadsDaoProvider = downloadsDaoProvider;
    this.downloadNotificationHelperProvider = downloadNotificationHelperProvider;
    this.downloadConfigProvider = downloadConfigProvider;
    this.exoDownloadManagerProvider = exoDownloadManagerProvider;
    this.datasourceFactoryProvider = datasourceFactoryProvider;
  }

  /**
   * Only pairs the five providers into an injector; no dependency is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<ExoDownloadServiceCore> create(
      Provider<DownloadsDao> downloadsDaoProvider,
      Provider<DownloadNotificationHelper> downloadNotificationHelperProvider,
      Provider<DownloadConfig> downloadConfigProvider,
      Provider<DownloadManager> exoDownloadManagerProvider,
      Provider<HttpDataSource.Factory> datasourceFactoryProvider) {
    return new ExoDownloadServiceCore_MembersInjector(downloadsDaoProvider, downloadNotificationHelperProvider, downloadConfigProvider, exoDownloadManagerProvider, datasourceFactoryProvider);
  }

  /**
   * Providers are resolved one by one and each value is assigned at once; if one throws, earlier
   * fields are already set while later ones keep their previous values.
   */
  @Override
  public void injectMembers(ExoDownloadServiceCore instance) {
    injectDownloadsDao(instance, downloadsDaoProvider.get());
    injectDownloadNotificationHelper(instance, downloadNotificationHelperProvider.get());
    injectDownloadConfig(instance, downloadConfigProvider.get());
    injectExoDownloadManager(instance, exoDownloadManagerProvider.get());
    injectDatasourceFactory(instance, datasourceFactoryProvider.get());
  }

  /**
   * Assigns without checks, as every inject method below does, so any value given, null included,
   * replaces the field.
   */
  @InjectedFieldSignature("com.melsania.android.media3.downloads.ExoDownloadServiceCore.downloadsDao")
  public static void injectDownloadsDao(ExoDownloadServiceCore instance, DownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  @InjectedFieldSignature("com.melsania.android.media3.downloads.ExoDownloadServiceCore.downloadNotificationHelper")
  public static void injectDownloadNotificationHelper(ExoDownloadServiceCore instance,
      DownloadNotificationHelper downloadNotificationHelper) {
    instance.downloadNotificationHelper = downloadNotificationHelper;
  }

  @InjectedFieldSignature("com.melsania.android.media3.downloads.ExoDownloadServiceCore.downloadConfig")
  public static void injectDownloadConfig(ExoDownloadServiceCore instance,
      DownloadConfig downloadConfig) {
    instance.downloadConfig = downloadConfig;
  }

  @InjectedFieldSignature("com.melsania.android.media3.downloads.ExoDownloadServiceCore.exoDownloadManager")
  public static void injectExoDownloadManager(ExoDownloadServiceCore instance,
      DownloadManager exoDownloadManager) {
    instance.exoDownloadManager = exoDownloadManager;
  }

  /**
   * Receives the unqualified HttpDataSource.Factory binding, as the empty qualifier metadata
   * shows.
   */
  @InjectedFieldSignature("com.melsania.android.media3.downloads.ExoDownloadServiceCore.datasourceFactory")
  public static void injectDatasourceFactory(ExoDownloadServiceCore instance,
      HttpDataSource.Factory datasourceFactory) {
    instance.datasourceFactory = datasourceFactory;
  }
}
