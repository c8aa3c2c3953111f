/*
 * A BffException carrying a message, which toBffApiError reports as data code BFF_101.
 */
package com.melsania.mediasdk.core.bff.models.error

internal class UnsupportedDataException(message: String) : BffException(message)
