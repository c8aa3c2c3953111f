/*
 * Turns a wrapped widget proto into a BffWidget. A mapper is chosen by template string, and it
 * unpacks the packed Any payload into the matching proto type. The short-circuit path is taken
 * only when delivery is SHORT_CIRCUITED and the wrapper has no payload, and that path always
 * throws. An UnsupportedWidgetException from either path is reworded with the wrapper id and
 * passed to logUnsupportedException, whose result is returned.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.google.protobuf.Any
import com.melsania.mediasdk.core.bff.models.error.UnsupportedWidgetException
import com.melsania.mediasdk.core.bff.models.error.logUnsupportedException
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.widget.PlayerSettingsWidget
import com.norbelor.media.internal.obf.playerwidget.PlayerV2Widget
import com.norbelor.media.internal.obf.d0.DeliveryType
import com.norbelor.media.internal.obf.d0.WidgetWrapperProto
import com.norbelor.media.internal.obf.proto.WatchOverlayWidgetProto

/*
#### Mapper
Default mapper for all widget
*/
fun WidgetWrapperProto.toBffWidget(): BffWidget? {
    try {
        val widget =
            if (this.deliveryType.toWidgetDeliveryType() == BffWidgetDeliveryType.SHORT_CIRCUITED && !hasWidget()) {
                mapToBffWidgetWhenShortcircuited(template)
            } else {
                mapToBffWidget(template, this.widget)
            }
        // Only non-renderable widgets get a reference back to their source wrapper.
        if (widget is NonRenderableWidget) {
            widget.widgetWrapperProto = this
        }
        return widget
    } catch (e: UnsupportedWidgetException) {
        // Appends the wrapper id; for example, "Unsupported widget : template foo" with id w1
        // becomes "Unsupported widget : template foo, 'w1'". The fallback text is used only when
        // the message is null.
        val message = e.message?.run { "$this, '$id'" }
            ?: "Unsupported widget : template $template, '$id'"
        return logUnsupportedException(UnsupportedWidgetException(message))
    }
}

/**
 * UNRECOGNIZED and any constant not listed here both map to NOT_SET.
 */
fun DeliveryType.toWidgetDeliveryType(): BffWidgetDeliveryType =
    when (this) {
        DeliveryType.STATIC -> {
            BffWidgetDeliveryType.STATIC
        }
        DeliveryType.DEFERRED -> {
            BffWidgetDeliveryType.DEFERRED
        }
        DeliveryType.SHORT_CIRCUITED -> {
            BffWidgetDeliveryType.SHORT_CIRCUITED
        }
        DeliveryType.UNRECOGNIZED -> {
            BffWidgetDeliveryType.NOT_SET
        }
        else -> {
            BffWidgetDeliveryType.NOT_SET
        }
    }

/**
 * Returns null when safeUnpack yields null for a known template, but throws for an unknown
 * template, so callers see two different outcomes.
 */
fun mapToBffWidget(template: String, widget: Any): BffWidget? {
    return when (template) {
        BffWidgetType.PLAYER_V2_WIDGET.type -> {
            widget.safeUnpack(PlayerV2Widget::class.java)?.toBffPlayerV2Widget()
        }
        BffWidgetType.PLAYER_SETTINGS_WIDGET.type -> {
            widget.safeUnpack(PlayerSettingsWidget::class.java)?.toBffPlayerSettingsWidget()
        }
        // Both settings templates share one payload type and one mapper.
        BffWidgetType.PLAYER_SETTINGS_WIDGET_V2.type -> {
            widget.safeUnpack(PlayerSettingsWidget::class.java)?.toBffPlayerSettingsWidget()
        }
        BffWidgetType.WATCH_OVERLAY_WIDGET.type -> {
            widget.safeUnpack(WatchOverlayWidgetProto::class.java)?.toBffWatchOverlayWidget()
        }
        else -> {
            throw UnsupportedWidgetException("Unsupported widget : template $template")
        }
    }
}

/**
 * Declared to return BffWidget but always throws, so toBffWidget reaches its catch block.
 */
fun mapToBffWidgetWhenShortcircuited(template: String): BffWidget {
    throw UnsupportedWidgetException("Unsupported shortcircuited widget : template $template")
}
