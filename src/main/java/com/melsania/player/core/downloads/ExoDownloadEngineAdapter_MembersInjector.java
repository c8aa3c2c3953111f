/*
 * Sets the two injected fields of an already constructed ExoDownloadEngineAdapter: downloadCache
 * and analytics. The static inject methods assign the fields directly. injectMembers resolves the
 * cache immediately but hands analytics over as a Lazy, so DownloadAnalytics is not created during
 * injection.
 */
package com.melsania.player.core.downloads;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.downloads.ExoDownloadEngineAdapter;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ExoDownloadEngineAdapter_MembersInjector implements MembersInjector<ExoDownloadEngineAdapter> {
    private final Provider<DownloadAnalytics> analyticsProvider;
    private final Provider<Cache> downloadCacheProvider;

    public ExoDownloadEngineAdapter_MembersInjector(Provider<Cache> downloadCacheProvider, Provider<DownloadAnalytics> analyticsProvider) {
        this.downloadCacheProvider = downloadCacheProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<ExoDownloadEngineAdapter> create(Provider<Cache> downloadCacheProvider, Provider<DownloadAnalytics> analyticsProvider) {
        return new ExoDownloadEngineAdapter_MembersInjector(downloadCacheProvider, analyticsProvider);
    }

    /**
     * Stores the Lazy itself, so nothing in DownloadAnalytics is created by this call.
     */
    @InjectedFieldSignature("com.melsania.player.core.downloads.ExoDownloadEngineAdapter.analytics")
    public static void injectAnalytics(ExoDownloadEngineAdapter exoDownloadEngineAdapter, Lazy<DownloadAnalytics> lazy) {
        exoDownloadEngineAdapter.analytics = lazy;
    }

    /**
     * Plain assignment, so a second injection replaces any cache already set.
     */
    @InjectedFieldSignature("com.melsania.player.core.downloads.ExoDownloadEngineAdapter.downloadCache")
    public static void injectDownloadCache(ExoDownloadEngineAdapter exoDownloadEngineAdapter, Cache cache) {
        exoDownloadEngineAdapter.downloadCache = cache;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(ExoDownloadEngineAdapter exoDownloadEngineAdapter) {
        injectDownloadCache(exoDownloadEngineAdapter, this.downloadCacheProvider.get());
        // Each injectMembers call builds a new DoubleCheck.lazy, so every injected adapter caches
        // its own first result from analyticsProvider.
        injectAnalytics(exoDownloadEngineAdapter, DoubleCheck.lazy(this.analyticsProvider));
    }
}
