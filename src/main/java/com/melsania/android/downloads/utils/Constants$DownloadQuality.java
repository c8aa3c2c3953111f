/*
 * Declares an element-free annotation that the compiler discards, so reflection never sees it.
 */
package com.melsania.android.downloads.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Constants$DownloadQuality {
}
