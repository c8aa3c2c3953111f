/*
 * Declares an empty annotation type kept in source only, so reflection never sees it.
 */
package com.melsania.android.media3.downloads.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Constants$DownloadState {}
