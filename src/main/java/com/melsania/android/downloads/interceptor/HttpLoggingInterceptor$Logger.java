/*
 * Declares an empty public interface that marks its implementers without requiring any methods.
 */
package com.melsania.android.downloads.interceptor;

public interface HttpLoggingInterceptor$Logger {
}
