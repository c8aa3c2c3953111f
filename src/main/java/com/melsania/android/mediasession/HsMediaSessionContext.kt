/*
 * Memberless context interface, separate from the media3 type with this name.
 */
package com.melsania.android.mediasession

public interface HsMediaSessionContext
