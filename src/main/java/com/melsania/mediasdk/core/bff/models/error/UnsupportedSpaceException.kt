/*
 * A BffException carrying a message, which toBffApiError reports as data code BFF_103.
 */
package com.melsania.mediasdk.core.bff.models.error

internal class UnsupportedSpaceException(message: String) : BffException(message)
