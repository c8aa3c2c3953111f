/*
 * Display data for a button: accessibility is required, while label, sublabel, both icons and the
 * animation default to null.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.BffAccessibility
import com.melsania.mediasdk.core.bff.models.feature.animation.BffCoreAnimation

data class BffButtonData(
    val label: String? = null,
    val sublabel: String? = null,
    val leadingIcon: String? = null,
    val trailingIcon: String? = null,
    val a11y: BffAccessibility,
    val animation: BffCoreAnimation? = null
)
