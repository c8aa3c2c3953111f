/*
 * Builds ExoPlayer HTTP data sources that use a Cronet engine when one is available and otherwise
 * delegate to a fallback factory. Every constructor passes its arguments to the eight-argument
 * one, which stores the timeouts, content-type predicate, executor, optional transfer listener and
 * fallback, and creates an empty request-property set. Each createDataSource call reads the engine
 * from the shared CronetEngineWrapper at that moment and uses the fallback whenever it is null.
 * Default request properties set on this factory go only to the Cronet sources it builds.
 */
package com.melsania.player.core.exo.cronet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Predicate;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.norbelor.media.internal.obf.cronet.CronetDataSource;

import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;
import org.jetbrains.annotations.NotNull;

/**
* A source of HttpDataSource http connections.
*/
public final class CronetDataSourceFactory implements HttpDataSource.Factory {
    /**
     * Default connect and read timeouts used by the shorter constructors and by the fallback
     * factories they build: 8000 ms, that is 8 seconds each.
     */
    public static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 8000;
    public static final int DEFAULT_READ_TIMEOUT_MILLIS = 8000;
    private final Executor executor;
    @Nullable
    private final Predicate<String> contentTypePredicate;
    private final HttpDataSource.Factory fallbackFactory;
    private final int connectTimeoutMs;
    private final int readTimeoutMs;
    private final boolean resetTimeoutOnRedirects;
    /**
     * Created empty in the primary constructor and replaced wholesale by
     * setDefaultRequestProperties; this same instance is handed to every Cronet source built
     * afterwards, and the fallback factory is never given it.
     */
    @NonNull
    private final HttpDataSource.RequestProperties defaultRequestProperties;
    @Nullable
    private final TransferListener transferListener;
    /**
     * Read on each createDataSource call; a null engine inside it selects the fallback path.
     */
    private final CronetEngineWrapper cronetEngineWrapper;

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, @NotNull HttpDataSource.Factory fallbackFactory) {
        // Uses the 8000 ms defaults, no transfer listener and resetTimeoutOnRedirects false, with
        // a fallback the caller already built.
        this(cronetEngineWrapper, executor, contentTypePredicate, null, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, fallbackFactory);
    }

    @Override
    @NotNull
    public HttpDataSource.Factory setDefaultRequestProperties(@NotNull Map<String, String> defaultRequestProperties) {
        // clearAndSet drops earlier entries before adding these, so calling this with {A} and then
        // with {B} leaves only B; returning this lets calls be chained.
        this.defaultRequestProperties.clearAndSet(defaultRequestProperties);
        return this;
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, @NotNull String userAgent) {
        // Builds a DefaultHttpDataSource.Factory fallback with the given user agent, no listener
        // and the same 8000 ms timeouts, so both paths time out alike.
        this(cronetEngineWrapper, executor, contentTypePredicate, null, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(null).setConnectTimeoutMs(DEFAULT_CONNECT_TIMEOUT_MILLIS).setReadTimeoutMs(DEFAULT_READ_TIMEOUT_MILLIS).setAllowCrossProtocolRedirects(false));
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, @Nullable TransferListener transferListener, @NotNull String userAgent) {
        // Like the user-agent constructor above, but the listener is attached both to the Cronet
        // sources and to the fallback factory built here.
        this(cronetEngineWrapper, executor, contentTypePredicate, transferListener, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(transferListener).setConnectTimeoutMs(DEFAULT_CONNECT_TIMEOUT_MILLIS).setReadTimeoutMs(DEFAULT_READ_TIMEOUT_MILLIS).setAllowCrossProtocolRedirects(false));
    }

    @Override
    @NonNull
    public HttpDataSource createDataSource() {
        CronetEngine cronetEngine = this.cronetEngineWrapper.cronetEngine;
        // No engine available, so the whole request goes through the fallback, which carries its
        // own listener and timeouts.
        if (cronetEngine == null) {
            return this.fallbackFactory.createDataSource();
        } else {
            // A new source on every call, receiving the shared executor and request properties
            // along with this factory's timeouts and predicate.
            CronetDataSource dataSource = new CronetDataSource(cronetEngine, this.executor, this.contentTypePredicate, this.connectTimeoutMs, this.readTimeoutMs, this.resetTimeoutOnRedirects, this.defaultRequestProperties);
            TransferListener transferListener = this.transferListener;
            // The listener is optional and is attached only when one was supplied.
            if (transferListener != null) {
                dataSource.addTransferListener(transferListener);
            }

            return dataSource;
        }
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, @Nullable TransferListener transferListener, int connectTimeoutMs, int readTimeoutMs, boolean resetTimeoutOnRedirects, @NotNull String userAgent) {
        // Custom timeouts reach both the Cronet sources and the fallback built here.
        this(cronetEngineWrapper, executor, contentTypePredicate, transferListener, connectTimeoutMs, readTimeoutMs, resetTimeoutOnRedirects, new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(transferListener).setConnectTimeoutMs(connectTimeoutMs).setReadTimeoutMs(readTimeoutMs).setAllowCrossProtocolRedirects(resetTimeoutOnRedirects));
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, int connectTimeoutMs, int readTimeoutMs, boolean resetTimeoutOnRedirects, @NotNull String userAgent) {
        this(cronetEngineWrapper, executor, contentTypePredicate, null, connectTimeoutMs, readTimeoutMs, resetTimeoutOnRedirects, new DefaultHttpDataSource.Factory().setUserAgent(userAgent).setTransferListener(null).setConnectTimeoutMs(connectTimeoutMs).setReadTimeoutMs(readTimeoutMs).setAllowCrossProtocolRedirects(resetTimeoutOnRedirects));
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @NotNull Predicate<String> contentTypePredicate, @Nullable TransferListener transferListener, @NotNull HttpDataSource.Factory fallbackFactory) {
        // The listener given here reaches only the Cronet sources; the supplied fallback keeps
        // whatever listener it was built with.
        this(cronetEngineWrapper, executor, contentTypePredicate, transferListener, DEFAULT_CONNECT_TIMEOUT_MILLIS, DEFAULT_READ_TIMEOUT_MILLIS, false, fallbackFactory);
    }

    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @Nullable Predicate<String> contentTypePredicate, int connectTimeoutMs, int readTimeoutMs, boolean resetTimeoutOnRedirects, @NotNull HttpDataSource.Factory fallbackFactory) {
        // Accepts a null content-type predicate, which is stored and passed unchanged to each
        // Cronet source.
        this(cronetEngineWrapper, executor, contentTypePredicate, null, connectTimeoutMs, readTimeoutMs, resetTimeoutOnRedirects, fallbackFactory);
    }

    /**
     * Primary constructor: stores every argument as given, without any checks.
     */
    public CronetDataSourceFactory(@NotNull CronetEngineWrapper cronetEngineWrapper, @NotNull Executor executor, @Nullable Predicate<String> contentTypePredicate, @Nullable TransferListener transferListener, int connectTimeoutMs, int readTimeoutMs, boolean resetTimeoutOnRedirects, @NotNull HttpDataSource.Factory fallbackFactory) {
        super();
        this.cronetEngineWrapper = cronetEngineWrapper;
        this.executor = executor;
        this.contentTypePredicate = contentTypePredicate;
        this.transferListener = transferListener;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.resetTimeoutOnRedirects = resetTimeoutOnRedirects;
        this.fallbackFactory = fallbackFactory;
        // Starts empty, so Cronet sources get no default request properties until
        // setDefaultRequestProperties is called.
        this.defaultRequestProperties = new HttpDataSource.RequestProperties();
    }
}
