/*
 * Declares an empty annotation type; without @Retention it gets class-file retention by default.
 */
package com.melsania.android.media3.downloads.utils;

public @interface Constants$DownloadError {
}
