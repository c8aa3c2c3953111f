/*
 * Sets the three injectable fields of an existing DownloadManager: injectMembers draws from the
 * stored providers, while the static inject methods let other code, such as
 * DownloadManager_Factory, assign a single field with a value it already holds. Directory and
 * analytics are stored as Lazy wrappers and the cache as a resolved object, so only the cache
 * provider runs during injection.
 */
package com.melsania.android.media3.downloads;

import androidx.media3.datasource.cache.Cache;
import com.norbelor.media.internal.obf.analytics.Analytics;
import com.norbelor.media.internal.obf.downloads.DownloadManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.io.File;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class DownloadManager_MembersInjector implements MembersInjector<DownloadManager> {
  private final Provider<File> downloadDirProvider;

  private final Provider<Cache> downloadCacheProvider;

  private final Provider<Analytics> analyticsProvider;

  public DownloadManager_MembersInjector(Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    this.downloadDirProvider = downloadDirProvider;
    this.downloadCacheProvider = downloadCacheProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<DownloadManager> create(Provider<File> downloadDirProvider,
      Provider<Cache> downloadCacheProvider, Provider<Analytics> analyticsProvider) {
    return new DownloadManager_MembersInjector(downloadDirProvider, downloadCacheProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(DownloadManager instance) {
    injectDownloadDir(instance, DoubleCheck.lazy(downloadDirProvider));
    injectDownloadCache(instance, downloadCacheProvider.get());
    injectAnalytics(instance, DoubleCheck.lazy(analyticsProvider));
  }

  /**
   * The named qualifier selects which File binding supplies the directory; a File bound under
   * another name, or under none, is not used here.
   */
  @Named("downloads_directory_MEDIA3")
  @InjectedFieldSignature("com.melsania.android.media3.downloads.DownloadManager.downloadDir")
  public static void injectDownloadDir(DownloadManager instance, Lazy<File> downloadDir) {
    // Plain field assignment with no null check, so the field must be reachable from this class
    // and a null argument is stored as is.
    instance.downloadDir = downloadDir;
  }

  @InjectedFieldSignature("com.melsania.android.media3.downloads.DownloadManager.downloadCache")
  public static void injectDownloadCache(DownloadManager instance, Cache downloadCache) {
    instance.downloadCache = downloadCache;
  }

  @InjectedFieldSignature("com.melsania.android.media3.downloads.DownloadManager.analytics")
  public static void injectAnalytics(DownloadManager instance, Lazy<Analytics> analytics) {
    instance.analytics = analytics;
  }
}
