/*
 * Declares an annotation type with no elements and default class-file retention.
 */
package com.melsania.android.downloads.utils;

public @interface Constants$DownloadError {
}
