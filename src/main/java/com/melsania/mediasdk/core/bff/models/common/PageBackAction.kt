/*
 * Payload-free singleton action, declared as a plain object rather than a data object.
 */
package com.melsania.mediasdk.core.bff.models.common

object PageBackAction : BffAction()
