package com.melsania.android.media3.mediasession

/**
 * Marker interface with no members, and a separate type from the same-named one in
 * com.melsania.android.mediasession.
 */
interface HsBaseMediaSession
