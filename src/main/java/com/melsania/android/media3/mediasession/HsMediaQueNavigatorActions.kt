/*
 * Source-retained marker annotation; bytecode and reflection never see it.
 */
package com.melsania.android.media3.mediasession

import kotlin.annotation.AnnotationRetention

@Retention(
    value = AnnotationRetention.SOURCE,
)
public annotation class HsMediaQueNavigatorActions
