/*
 * Widget delivery modes; NOT_SET covers unrecognized proto values.
 */
package com.melsania.mediasdk.core.bff.models.widget

enum class BffWidgetDeliveryType {
    NOT_SET, STATIC, DEFERRED, SHORT_CIRCUITED,
}
