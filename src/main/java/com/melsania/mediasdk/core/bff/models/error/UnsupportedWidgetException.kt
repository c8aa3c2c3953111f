/*
 * A BffException carrying a message, which toBffApiError reports as data code BFF_104.
 */
package com.melsania.mediasdk.core.bff.models.error

internal class UnsupportedWidgetException(message: String) : BffException(message)
