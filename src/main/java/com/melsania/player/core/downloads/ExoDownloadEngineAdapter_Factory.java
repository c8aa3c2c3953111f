/*
 * Builds ExoDownloadEngineAdapter in two steps. newInstance calls its constructor with the
 * application Context and the DownloadTracker. get() then sets the downloadCache and analytics
 * fields through the members injector's static methods, using providers held by this factory
 * rather than by an injector instance.
 */
package com.melsania.player.core.downloads;

import android.content.Context;

import com.melsania.android.downloads.DownloadTracker;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.norbelor.media.internal.obf.analytics.DownloadAnalytics;
import com.norbelor.media.internal.obf.downloads.ExoDownloadEngineAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The ApplicationContext qualifier means the Context supplied is the application one.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class ExoDownloadEngineAdapter_Factory implements Factory<ExoDownloadEngineAdapter> {
    private final Provider<DownloadAnalytics> analyticsProvider;
    private final Provider<Context> appContextProvider;
    private final Provider<Cache> downloadCacheProvider;
    private final Provider<DownloadTracker> trackerProvider;

    public ExoDownloadEngineAdapter_Factory(Provider<Context> appContextProvider, Provider<DownloadTracker> trackerProvider, Provider<Cache> downloadCacheProvider, Provider<DownloadAnalytics> analyticsProvider) {
        this.appContextProvider = appContextProvider;
        this.trackerProvider = trackerProvider;
        this.downloadCacheProvider = downloadCacheProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static ExoDownloadEngineAdapter_Factory create(Provider<Context> appContextProvider, Provider<DownloadTracker> trackerProvider, Provider<Cache> downloadCacheProvider, Provider<DownloadAnalytics> analyticsProvider) {
        return new ExoDownloadEngineAdapter_Factory(appContextProvider, trackerProvider, downloadCacheProvider, analyticsProvider);
    }

    /**
     * Runs only the constructor, so an adapter from here has downloadCache and analytics unset
     * until the injector methods are called.
     */
    public static ExoDownloadEngineAdapter newInstance(Context context, DownloadTracker tracker) {
        return new ExoDownloadEngineAdapter(context, tracker);
    }

    @Override // javax.inject.Provider
    public ExoDownloadEngineAdapter get() {
        ExoDownloadEngineAdapter newInstance = newInstance(this.appContextProvider.get(), this.trackerProvider.get());
        // The fields are set after construction, so the adapter's constructor cannot use them. The
        // cache is resolved now, while analytics is wrapped by DoubleCheck.lazy so its provider
        // runs at most once, on the first Lazy.get().
        ExoDownloadEngineAdapter_MembersInjector.injectDownloadCache(newInstance, this.downloadCacheProvider.get());
        ExoDownloadEngineAdapter_MembersInjector.injectAnalytics(newInstance, DoubleCheck.lazy(this.analyticsProvider));
        return newInstance;
    }
}
