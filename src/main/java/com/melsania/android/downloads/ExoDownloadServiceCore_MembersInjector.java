/*
 * Copies five dependencies into the fields of an ExoDownloadServiceCore instance for Dagger's
 * member injection. The constructor or create() captures one provider per dependency.
 * injectMembers then pulls one value from each provider and hands it to a static setter that
 * assigns the instance field directly, so those fields must be visible from this package. The
 * static setters can also be called on their own to set a single field.
 */
package com.melsania.android.downloads;

import com.melsania.android.downloads.db.DownloadsDao;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ExoDownloadServiceCore_MembersInjector implements MembersInjector<ExoDownloadServiceCore> {
  /**
   * Providers are held instead of values, so each injectMembers call asks for a fresh get().
   * Whether that returns a shared or a new object depends on how the provider is scoped.
   */
  private final Provider<DownloadsDao> downloadsDaoProvider;

  private final Provider<DownloadNotificationHelper> downloadNotificationHelperProvider;

  private final Provider<DownloadConfig> downloadConfigProvider;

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
   * Static entry point used in place of the constructor; it forwards the five providers in the
   * same order.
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
   * Fields are assigned in a fixed order: DAO, notification helper, config, download manager, data
   * source factory. Nothing is checked for null, so a provider returning null leaves that field
   * null. An exception from any provider stops the run and leaves the later fields unset.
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
   * The annotation records the fully qualified name of the field this setter writes, and must
   * match the field assigned below.
   */
  @InjectedFieldSignature("com.melsania.android.downloads.ExoDownloadServiceCore.datasourceFactory")
  public static void injectDatasourceFactory(ExoDownloadServiceCore instance,
      HttpDataSource.Factory datasourceFactory) {
    instance.datasourceFactory = datasourceFactory;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.ExoDownloadServiceCore.downloadConfig")
  public static void injectDownloadConfig(ExoDownloadServiceCore instance,
      DownloadConfig downloadConfig) {
    instance.downloadConfig = downloadConfig;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.ExoDownloadServiceCore.downloadNotificationHelper")
  public static void injectDownloadNotificationHelper(ExoDownloadServiceCore instance,
      DownloadNotificationHelper downloadNotificationHelper) {
    instance.downloadNotificationHelper = downloadNotificationHelper;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.ExoDownloadServiceCore.downloadsDao")
  public static void injectDownloadsDao(ExoDownloadServiceCore instance,
      DownloadsDao downloadsDao) {
    instance.downloadsDao = downloadsDao;
  }

  @InjectedFieldSignature("com.melsania.android.downloads.ExoDownloadServiceCore.exoDownloadManager")
  public static void injectExoDownloadManager(ExoDownloadServiceCore instance,
      DownloadManager exoDownloadManager) {
    instance.exoDownloadManager = exoDownloadManager;
  }
}
