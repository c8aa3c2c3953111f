/*
 * Action that wraps one BffHttpRequestCommons and carries no other fields.
 */
package com.melsania.mediasdk.core.bff.models.common

data class InvokeHttpUrlAction(val bffHttpRequestCommons: BffHttpRequestCommons) : BffAction()
