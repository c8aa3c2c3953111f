/*
 * Creates OkHttp-backed HTTP data sources for ExoPlayer from settings fixed at construction. Each
 * shorter constructor delegates to the four-argument one and fills the omitted listener or cache
 * control with null. createDataSource builds a new OkHttpDataSource on every call from the stored
 * user agent, cache control, request properties and call factory. It registers the transfer
 * listener only when one was supplied. setDefaultRequestProperties rewrites the one property
 * object that every created source receives.
 */
package com.melsania.player.okhttp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.norbelor.media.internal.obf.okhttp.OkHttpDataSource;

import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;

import org.jetbrains.annotations.NotNull;

public final class OkHttpDataSourceFactory implements HttpDataSource.Factory {

    private final Call.Factory callFactory;

    @Nullable
    private final CacheControl cacheControl;

    @NonNull
    private final HttpDataSource.RequestProperties defaultRequestProperties;

    @Nullable
    private final TransferListener listener;

    public OkHttpDataSourceFactory(@Nullable String userAgent, @NonNull Call.Factory callFactory) {
        this(userAgent, null, null, callFactory);
    }


    @Override
    @NotNull
    public HttpDataSource.Factory setDefaultRequestProperties(@NotNull Map<String, String> map) {
        // Clears existing entries before copying in the map, so a call replaces rather than
        // merges; returning this allows chaining.
        this.defaultRequestProperties.clearAndSet(map);
        return this;
    }

    public OkHttpDataSourceFactory(@Nullable String userAgent, @Nullable CacheControl cacheControl, @NonNull Call.Factory callFactory) {
        this(userAgent, null, cacheControl, callFactory);
    }


    @Override
    @NonNull
    public HttpDataSource createDataSource() {
        OkHttpDataSource dataSource = new OkHttpDataSource(userAgent, cacheControl, defaultRequestProperties, callFactory);
        // A null listener skips registration, leaving the new source with no transfer listener.
        TransferListener transferListener = listener;
        if (transferListener != null) {
            dataSource.addTransferListener(transferListener);
        }
        return dataSource;
    }


    public OkHttpDataSourceFactory(@Nullable String userAgent, @Nullable TransferListener listener, @NonNull Call.Factory callFactory) {
        this(userAgent, listener, null, callFactory);
    }

    public OkHttpDataSourceFactory(@Nullable String userAgent, @Nullable TransferListener listener, @Nullable CacheControl cacheControl, @NonNull Call.Factory callFactory) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
        this.cacheControl = cacheControl;
        // Starts empty until setDefaultRequestProperties fills it.
        this.defaultRequestProperties = new HttpDataSource.RequestProperties();
    }

    @Nullable
    private final String userAgent;

}
