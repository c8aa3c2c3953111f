/*
 * Sealed root of page models: subclasses add a type string to the shared id, template, version and
 * UI context.
 */
package com.melsania.mediasdk.core.bff.models.page

import com.melsania.mediasdk.core.bff.models.context.UIContext

sealed class BffPage(
    open val id: String,
    open val template: BffPageTemplate,
    open val version: String,
    open val uiContext: UIContext
) {
    abstract val type: String
}
