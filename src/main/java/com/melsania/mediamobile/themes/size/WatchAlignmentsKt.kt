/*
 * Publishes WatchAlignments to composables through a static composition local.
 */
@file:JvmName("WatchAlignmentsKt")

package com.melsania.mediamobile.themes.size

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Reading it with no provider above throws IllegalStateException.
 */
val LocalWatchAlignments: ProvidableCompositionLocal<WatchAlignments> =
    staticCompositionLocalOf<WatchAlignments> { error("Watch alignments not provided") }
