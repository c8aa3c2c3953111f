/*
 * Payload-free singleton action; as a plain object it keeps identity equality and the default
 * toString.
 */
package com.melsania.mediasdk.core.bff.models.common

object NoAction : BffAction()
