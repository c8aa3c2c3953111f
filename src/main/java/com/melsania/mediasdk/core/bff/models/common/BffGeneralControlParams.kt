/*
 * A player control parameter that carries a single control type.
 */
package com.melsania.mediasdk.core.bff.models.common

class BffGeneralControlParams(
    val controlType: BffControlType,
) : BffPlayerControlParam()
