/*
 * Empty dispatcher interface, distinct from the same-named one in mediasession.
 */
package com.melsania.android.media3.mediasession

interface HsMediaSessionDispatcher
