/*
 * Player control action with nullable parameters, built by toBffPlayerControlAction.
 */
package com.melsania.mediasdk.core.bff.models.common

class BffPlayerControlAction(val params: BffPlayerControlParam?) : BffAction()
