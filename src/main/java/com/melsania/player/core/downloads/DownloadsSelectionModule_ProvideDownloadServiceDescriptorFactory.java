/*
 * Provides the DownloadServiceDescriptor by passing the useMedia3ForVod function and unresolved
 * Exo and Media3 descriptor providers to DownloadsSelectionModule.INSTANCE. It has the same
 * selection shape as the download engine factory and takes a flag provider of the same type. Only
 * the flag function is resolved in get(), and a null module result throws NullPointerException.
 */
package com.melsania.player.core.downloads;

import com.melsania.media3.common.downloads.DownloadServiceDescriptor;
import com.norbelor.media.internal.obf.downloads.ExoDownloadServiceDescriptorImpl;
import com.norbelor.media.internal.obf.downloads.Media3DownloadServiceDescriptorImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class DownloadsSelectionModule_ProvideDownloadServiceDescriptorFactory implements Factory<DownloadServiceDescriptor> {
    private final Provider<ExoDownloadServiceDescriptorImpl> exoProvider;
    private final Provider<Media3DownloadServiceDescriptorImpl> media3Provider;
    /**
     * Its Function1 returns either the Boolean or the coroutine suspension marker, so a value can
     * only be read by running it inside a coroutine.
     */
    private final Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider;

    public DownloadsSelectionModule_ProvideDownloadServiceDescriptorFactory(Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider, Provider<ExoDownloadServiceDescriptorImpl> exoProvider, Provider<Media3DownloadServiceDescriptorImpl> media3Provider) {
        this.useMedia3ForVodProvider = useMedia3ForVodProvider;
        this.exoProvider = exoProvider;
        this.media3Provider = media3Provider;
    }

    public static DownloadsSelectionModule_ProvideDownloadServiceDescriptorFactory create(Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider, Provider<ExoDownloadServiceDescriptorImpl> exoProvider, Provider<Media3DownloadServiceDescriptorImpl> media3Provider) {
        return new DownloadsSelectionModule_ProvideDownloadServiceDescriptorFactory(useMedia3ForVodProvider, exoProvider, media3Provider);
    }

    /**
     * Takes no listener and no second flag, so the choice here rests on useMedia3ForVod alone.
     */
    public static DownloadServiceDescriptor provideDownloadServiceDescriptor(Function1<? super Continuation<? super Boolean>, ? extends Object> useMedia3ForVod, Provider<ExoDownloadServiceDescriptorImpl> exoProvider, Provider<Media3DownloadServiceDescriptorImpl> media3Provider) {
        return Preconditions.checkNotNullFromProvides(DownloadsSelectionModule.INSTANCE.provideDownloadServiceDescriptor(useMedia3ForVod, exoProvider, media3Provider));
    }

    @Override // javax.inject.Provider
    public DownloadServiceDescriptor get() {
        // Both descriptor providers pass through without get(), so this factory never builds
        // either descriptor itself.
        return provideDownloadServiceDescriptor(this.useMedia3ForVodProvider.get(), this.exoProvider, this.media3Provider);
    }
}
