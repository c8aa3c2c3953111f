/*
 * Empty marker interface, separate from the media3 package's same-named type.
 */
package com.melsania.android.mediasession

public interface HsBaseMediaSession
