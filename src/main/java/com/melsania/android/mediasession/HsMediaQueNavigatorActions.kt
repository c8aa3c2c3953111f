/*
 * Annotation kept only in source, so compiled classes never carry it.
 */
package com.melsania.android.mediasession

import kotlin.annotation.AnnotationRetention

@Retention(
    value = AnnotationRetention.SOURCE,
)
public annotation class HsMediaQueNavigatorActions
