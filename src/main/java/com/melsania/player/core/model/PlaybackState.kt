/*
 * Annotation with no members, kept only in source and absent from compiled classes.
 */
package com.melsania.player.core.model

@Retention(AnnotationRetention.SOURCE)
annotation class PlaybackState
