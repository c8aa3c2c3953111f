/*
 * Stateless BffAction with one shared instance and no fields.
 */
package com.melsania.mediasdk.core.bff.models.common

data object BffInAppUpdateAction : BffAction()
