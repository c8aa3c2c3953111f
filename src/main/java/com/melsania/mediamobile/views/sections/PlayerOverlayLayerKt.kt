/*
 * Holds one shared composable lambda that draws nothing inside a BoxScope, exposed as a plain
 * field through @JvmField.
 */
package com.melsania.mediamobile.views.sections

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * Being internal, this object and its lambda are visible only within the same module.
 */
internal object PlayerOverlayLayerKt {

    /** Empty [BoxScope]-scoped composable slot. */
    @JvmField
    val PlayerOverlayLayerLambda: @Composable BoxScope.() -> Unit = {}
}
