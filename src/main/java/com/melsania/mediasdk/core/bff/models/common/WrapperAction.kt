/*
 * Nests one BffAction with separate lists of success and failure actions.
 */
package com.melsania.mediasdk.core.bff.models.common

data class WrapperAction(val action: BffAction,
                         val onSuccessActions: List<BffAction>,
                         val onFailureActions: List<BffAction>): BffAction()
