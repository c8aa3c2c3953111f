/*
 * A data object BffAction, so it has one shared instance and its toString gives its name.
 */
package com.melsania.mediasdk.core.bff.models.common

data object TriggerCastConnectionAction : BffAction()
