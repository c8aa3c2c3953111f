/*
 * Empty interface; imports must pick this package or the media3 one.
 */
package com.melsania.android.mediasession

public interface HsMediaSessionDispatcher
