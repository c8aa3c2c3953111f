/*
 * Declares an annotation with no members that is kept only in source and not in compiled classes.
 */
package com.melsania.media3.player.core.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class PlaybackState {
}
