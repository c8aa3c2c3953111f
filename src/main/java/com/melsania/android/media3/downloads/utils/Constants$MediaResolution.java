/*
 * Declares an empty annotation type with source retention; it is dropped before run time.
 */
package com.melsania.android.media3.downloads.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Constants$MediaResolution {}
