/*
 * A BffAction that bundles several FrequencyCappedUpdateAction values into one list.
 */
package com.melsania.mediasdk.core.bff.models.common

data class RepeatedFrequencyCappedUpdateAction(
    val frequencyCappedUpdateActions: List<FrequencyCappedUpdateAction>,
) : BffAction()
