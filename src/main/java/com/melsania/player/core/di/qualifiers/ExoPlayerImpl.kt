/*
 * Runtime-retained javax.inject qualifier that tells apart two bindings of one type.
 */
package com.melsania.player.core.di.qualifiers

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ExoPlayerImpl
