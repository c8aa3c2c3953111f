/*
 * Source-only annotation, dropped at compile time and absent at runtime.
 */
package com.melsania.android.media3.mediasession

import kotlin.annotation.AnnotationRetention

@Retention(
    value = AnnotationRetention.SOURCE,
)
public annotation class HsMediaPlaybackActions
