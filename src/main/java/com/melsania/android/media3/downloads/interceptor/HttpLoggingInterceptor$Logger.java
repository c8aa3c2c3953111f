package com.melsania.android.media3.downloads.interceptor;

/**
 * An empty interface: implementing it adds no methods or obligations.
 */
public interface HttpLoggingInterceptor$Logger {
}
