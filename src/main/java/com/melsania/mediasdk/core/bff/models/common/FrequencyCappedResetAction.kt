/*
 * A BffAction identified only by an id string, without the version that the update action carries.
 */
package com.melsania.mediasdk.core.bff.models.common

data class FrequencyCappedResetAction(val id: String) : BffAction()
