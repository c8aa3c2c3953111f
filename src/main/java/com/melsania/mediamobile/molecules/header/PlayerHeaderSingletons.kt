/*
 * Shared no-op composable lambdas for empty header slots, both plain and RowScope-receiving.
 */
package com.melsania.mediamobile.molecules.header

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty header slots
internal val emptyHeaderContent: @Composable () -> Unit = {}

internal val emptyRowHeaderContent: @Composable RowScope.() -> Unit = {}
