/*
 * Source-only annotation, a distinct type from its media3 namesake.
 */
package com.melsania.android.mediasession

import kotlin.annotation.AnnotationRetention

@Retention(
    value = AnnotationRetention.SOURCE,
)
public annotation class HsMediaPlaybackActions
