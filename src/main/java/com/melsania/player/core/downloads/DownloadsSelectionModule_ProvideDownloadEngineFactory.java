/*
 * Provides the DownloadEngine by delegating to DownloadsSelectionModule.INSTANCE. The module
 * receives two suspend-style Boolean functions, the global download listener, and unresolved
 * providers for the Exo and Media3 engine adapters. get() resolves the two functions and the
 * listener but leaves both adapters as Providers, so which adapter is built is up to the module.
 * The module result must be non-null, otherwise a NullPointerException is thrown.
 */
package com.melsania.player.core.downloads;

import com.melsania.media3.common.downloads.DownloadEngine;
import com.melsania.media3.common.downloads.DownloadEventListenerLike;
import com.norbelor.media.internal.obf.downloads.ExoDownloadEngineAdapter;
import com.norbelor.media.internal.obf.downloads.Media3DownloadEngineAdapter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The Named qualifier separates the two Boolean function bindings. They have identical types, so
 * only the name, and here the constructor position, tells them apart.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class DownloadsSelectionModule_ProvideDownloadEngineFactory implements Factory<DownloadEngine> {
    private final Provider<DownloadEventListenerLike> globalDownloadListenerProvider;
    private final Provider<ExoDownloadEngineAdapter> exoProvider;
    private final Provider<Media3DownloadEngineAdapter> media3Provider;
    /**
     * Function1<? super Continuation<? super Boolean>, ? extends Object> is how a Kotlin suspend function returning Boolean
     * appears in Java. Its Object result is either the Boolean or the coroutine suspension marker,
     * so it cannot be cast straight to Boolean.
     */
    private final Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> shouldAddDownloadListenerProvider;
    /**
     * Same Function1 type as shouldAddDownloadListenerProvider, and its Object result has to be
     * read the same way.
     */
    private final Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider;

    /**
     * The first and last parameters have identical types. Swapping them compiles but exchanges the
     * media3 flag with the listener flag.
     */
    public DownloadsSelectionModule_ProvideDownloadEngineFactory(Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider, Provider<ExoDownloadEngineAdapter> exoProvider, Provider<Media3DownloadEngineAdapter> media3Provider, Provider<DownloadEventListenerLike> globalDownloadListenerProvider, Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> shouldAddDownloadListenerProvider) {
        this.useMedia3ForVodProvider = useMedia3ForVodProvider;
        this.exoProvider = exoProvider;
        this.media3Provider = media3Provider;
        this.globalDownloadListenerProvider = globalDownloadListenerProvider;
        this.shouldAddDownloadListenerProvider = shouldAddDownloadListenerProvider;
    }

    public static DownloadsSelectionModule_ProvideDownloadEngineFactory create(Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> useMedia3ForVodProvider, Provider<ExoDownloadEngineAdapter> exoProvider, Provider<Media3DownloadEngineAdapter> media3Provider, Provider<DownloadEventListenerLike> globalDownloadListenerProvider, Provider<Function1<? super Continuation<? super Boolean>, ? extends Object>> shouldAddDownloadListenerProvider) {
        return new DownloadsSelectionModule_ProvideDownloadEngineFactory(useMedia3ForVodProvider, exoProvider, media3Provider, globalDownloadListenerProvider, shouldAddDownloadListenerProvider);
    }

    /**
     * Calls the single DownloadsSelectionModule.INSTANCE, so unlike the player factories no module
     * instance is passed in.
     */
    public static DownloadEngine provideDownloadEngine(Function1<? super Continuation<? super Boolean>, ? extends Object> useMedia3ForVod, Provider<ExoDownloadEngineAdapter> exoProvider, Provider<Media3DownloadEngineAdapter> media3Provider, DownloadEventListenerLike downloadEventListenerLike, Function1<? super Continuation<? super Boolean>, ? extends Object> shouldAddDownloadListener) {
        return Preconditions.checkNotNullFromProvides(DownloadsSelectionModule.INSTANCE.provideDownloadEngine(useMedia3ForVod, exoProvider, media3Provider, downloadEventListenerLike, shouldAddDownloadListener));
    }

    @Override // javax.inject.Provider
    public DownloadEngine get() {
        // The flag functions are fetched but not invoked here, since invoking one needs a
        // Continuation. Evaluating them is left to the module.
        return provideDownloadEngine(this.useMedia3ForVodProvider.get(), this.exoProvider, this.media3Provider, this.globalDownloadListenerProvider.get(), this.shouldAddDownloadListenerProvider.get());
    }
}
