/*
 * Sealed base for error buttons; each subtype must supply a label and may supply an icon.
 */
package com.melsania.mediasdk.core.bff.models.widget

sealed class BffErrorHandleButton(open val icon: String?, open val label: String)
