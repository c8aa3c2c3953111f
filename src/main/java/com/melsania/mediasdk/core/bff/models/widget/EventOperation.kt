package com.melsania.mediasdk.core.bff.models.widget

/**
 * Encapsulates an operation to be performed on the player widget area.
 *
 */
sealed class EventOperation {

    /**
     * Add new [BffWidget]
     */
    data class AddWidgetOperation(
        val operationPayload: OperationPayload,
        val fetchSource: BffFetchSource,
        val modifier: BffPlayerLayerModifier
    ) : EventOperation() {
        /**
         * Written out by hand, so a property added to the constructor won't show up in logs until
         * it is also added here.
         */
        override fun toString(): String {
            return "AddWidgetOperation(operationPayload=$operationPayload, fetchSource=$fetchSource, modifier=$modifier)"
        }
    }

    /**
     * Remove existing [BffWidget]
     */
    data class RemoveWidgetOperation(
        val operationPayload: OperationPayload
    ) : EventOperation()

    /**
     * Used for no op events
     */
    data object NoOp : EventOperation()
}
