/*
 * A BffAction that carries an id together with a Long version number.
 */
package com.melsania.mediasdk.core.bff.models.common

data class FrequencyCappedUpdateAction(val id: String, val version: Long) : BffAction()
