/*
 * Holds NetworkType, a source-retention annotation that is discarded at compile time.
 */
package com.melsania.player.utils

import kotlin.annotation.AnnotationRetention

internal class NetworkUtils {

    @Retention(AnnotationRetention.SOURCE)
    annotation class NetworkType
}
