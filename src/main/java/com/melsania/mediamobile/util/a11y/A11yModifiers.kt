/*
 * Tracks whether accessibility and touch exploration are both on as Compose state, kept current by
 * two AccessibilityManager listeners that live only while in composition; the modifier reads it to
 * drop content to z-index -1.
 */
package com.melsania.mediamobile.util.a11y

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex

/**
 * Remembers whether accessibility with touch exploration is enabled and follows
 * accessibility state changes while in composition.
 */
@Composable
fun rememberA11yState(): State<Boolean> {
    val a11yState = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Keyed on context, so a new context removes the old listeners and registers them on its own
    // manager.
    DisposableEffect(context) {
        val a11yManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Seeds the value now, because the listeners report only later changes.
        a11yState.value = a11yManager.isEnabled && a11yManager.isTouchExplorationEnabled
        // Each listener receives just its own flag and reads the other from the manager, so the
        // state is true only when both are on.
        val listener = AccessibilityManager.AccessibilityStateChangeListener { enabled ->
            a11yState.value = enabled && a11yManager.isTouchExplorationEnabled
        }
        val touchListener = AccessibilityManager.TouchExplorationStateChangeListener { touchEnabled ->
            a11yState.value = a11yManager.isEnabled && touchEnabled
        }
        a11yManager.addAccessibilityStateChangeListener(listener)
        a11yManager.addTouchExplorationStateChangeListener(touchListener)
        // Unregisters both listeners so they stop writing to the state after disposal.
        onDispose {
            a11yManager.removeAccessibilityStateChangeListener(listener)
            a11yManager.removeTouchExplorationStateChangeListener(touchListener)
        }
    }
    return a11yState
}

/**
 * Places the content below its siblings (z-index -1) while accessibility is active and [enabled] is true.
 */
@Composable
fun Modifier.zIndexModifierForA11y(enabled: Boolean = true): Modifier {
    val a11yEnabled by rememberA11yState()
    // The plain Modifier adds nothing, leaving the chain unchanged.
    return this.then(if (enabled && a11yEnabled) Modifier.zIndex(-1f) else Modifier)
}
