/*
 * Maps the player control V2 message into its widget model: the widget commons, a content header,
 * a settings list and a sticky header. Each header or setting item is converted according to its
 * oneof case into button or text data. Each item also gets an orientation, and header items also
 * get an alignment. A case with no mapping leaves the item's data null but keeps the item.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffEventObserverButton
import com.melsania.mediasdk.core.bff.models.common.toBffToggleButton
import com.melsania.mediasdk.core.bff.models.common.toBffToggleLottieButton
import com.melsania.mediasdk.core.bff.models.feature.text.toBffText
import com.norbelor.media.internal.obf.widget.HeaderItemCase
import com.norbelor.media.internal.obf.widget.HeaderItemProto
import com.norbelor.media.internal.obf.widget.HeaderProto
import com.norbelor.media.internal.obf.widget.PlayerControlV2WidgetProto
import com.norbelor.media.internal.obf.widget.SettingItemCase
import com.norbelor.media.internal.obf.widget.SettingItemProto
import com.norbelor.media.internal.obf.widget.SettingsProto
import com.norbelor.media.internal.obf.widget.TextHeaderItemProto
import com.norbelor.media.internal.obf.orientation.OrientationProto
import com.norbelor.media.internal.obf.alignment.AlignmentProto

data class BffPlayerControlV2Widget(
    override val widgetCommons: BffWidgetCommons,
    val contentHeader: BffHeader,
    val settings: BffSettings,
    val stickyHeader: BffHeader,
) : BffWidget(widgetCommons), BffPlayerControl

/**
 * START maps to LEFT and END maps to RIGHT; any other value becomes UNDEFINED.
 */
fun AlignmentProto.toBffAlignment() = when (this) {
    AlignmentProto.START -> BffAlignment.LEFT
    AlignmentProto.END -> BffAlignment.RIGHT
    else -> BffAlignment.UNDEFINED
}

fun HeaderProto.toBffHeader() = BffHeader(
    items = itemsList.mapNotNull {
        it.toBffHeaderItem()
    },
)

fun HeaderItemProto.toBffHeaderItem(): BffHeaderItem {
    // The oneof case picks the sub-message to convert; for example, TEXT_HEADER_ITEM yields a
    // BffTextHeaderItem, while any case not listed gives null.
    val data: HeaderItemData? = when (this.itemCase) {
        HeaderItemCase.BUTTON -> button.toBffCommonButton()
        HeaderItemCase.TOGGLE_BUTTON -> toggleButton.toBffToggleButton()
        HeaderItemCase.TOGGLE_LOTTIE_BUTTON -> toggleLottieButton.toBffToggleLottieButton()
        HeaderItemCase.EVENT_OBSERVER_BUTTON -> eventObserverButton.toBffEventObserverButton()
        HeaderItemCase.TEXT_HEADER_ITEM -> textHeaderItem.toBffTextHeaderItem()
        else -> null
    }
    // Orientation and alignment are mapped even when data is null.
    return BffHeaderItem(
        item = data,
        orientation = orientation.toBffOrientation(),
        alignment = alignment.toBffAlignment(),
    )
}

/**
 * Unknown values fall back to PORTRAIT, not DEFAULT.
 */
fun OrientationProto.toBffOrientation() = when (this) {
    OrientationProto.DEFAULT -> BffOrientation.DEFAULT
    OrientationProto.PORTRAIT -> BffOrientation.PORTRAIT
    OrientationProto.LANDSCAPE -> BffOrientation.LANDSCAPE
    else -> BffOrientation.PORTRAIT
}

/**
 * Headers and settings are read from the nested data message, while widgetCommons comes from the
 * top level.
 */
fun PlayerControlV2WidgetProto.toBffPlayerControlV2Widget(): BffPlayerControlV2Widget {
    return BffPlayerControlV2Widget(
        widgetCommons = widgetCommons.toBffWidgetCommons(),
        contentHeader = data.contentHeader.toBffHeader(),
        settings = data.settings.toBffSettings(),
        stickyHeader = data.stickyHeader.toBffHeader(),
    )
}

fun SettingItemProto.toBffSettingItem(): BffSettingItem {
    // Any case other than BUTTON or EVENT_OBSERVER_BUTTON yields null data; setting items also
    // have no alignment.
    val data: SettingItemData? = when (this.itemCase) {
        SettingItemCase.BUTTON -> button.toBffCommonButton()
        SettingItemCase.EVENT_OBSERVER_BUTTON -> eventObserverButton.toBffEventObserverButton()
        else -> null
    }
    return BffSettingItem(
        item = data,
        orientation = orientation.toBffOrientation(),
    )
}

fun SettingsProto.toBffSettings() = BffSettings(
    items = itemsList.mapNotNull {
        it.toBffSettingItem()
    },
)

fun TextHeaderItemProto.toBffTextHeaderItem(): BffTextHeaderItem {
    return BffTextHeaderItem(
        title = title.toBffText(),
        subTitle = subtitle.toBffText(),
    )
}
