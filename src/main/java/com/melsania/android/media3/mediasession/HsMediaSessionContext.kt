package com.melsania.android.media3.mediasession

/**
 * Has no members, and is a distinct type from
 * com.melsania.android.mediasession.HsMediaSessionContext, so imports must match.
 */
interface HsMediaSessionContext
