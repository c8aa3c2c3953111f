/*
 * Declares an empty annotation type that exists in source only and is never visible at run time.
 */
package com.melsania.android.media3.downloads.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Constants$DownloadQuality {}
