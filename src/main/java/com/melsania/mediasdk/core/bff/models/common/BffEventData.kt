/*
 * Sealed marker; every implementer must share this module and package.
 */
package com.melsania.mediasdk.core.bff.models.common

sealed interface BffEventData
