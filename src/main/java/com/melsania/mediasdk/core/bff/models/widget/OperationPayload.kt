package com.melsania.mediasdk.core.bff.models.widget

/**
 * Encapsulates the payload of an operation to be performed on a [BffWidget].
 *
 * [WidgetPayload]  :Encapsulates [BffWidget].
 * [UrlPayload]     :Encapsulates a url representing [BffWidget].
 *
 */
sealed class OperationPayload {

    /**
     * Holds widget and its renderable template
     */
    data class WidgetPayload(
        val template: String,
        val widget: BffWidget?
    ) : OperationPayload()

    /**
     * Encapsulates the widget url
     */
    data class UrlPayload(
        val widgetUrl: String
    ) : OperationPayload()

    /**
     * Represents the no widget payload type
     */
    data object EmptyPayload : OperationPayload()
}
