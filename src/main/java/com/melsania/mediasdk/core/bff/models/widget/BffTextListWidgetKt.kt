/*
 * Converts protobuf text-list payloads into model objects. The widget converter maps its commons,
 * each text item and its accessibility info. Each text item in turn maps its links through the
 * link converter. A text item picks its model type from whichever text case is set. A link's
 * action picks between an action-based click and a url-based click.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.toBffAccessibility
import com.melsania.mediasdk.core.bff.models.common.toBffAction
import com.norbelor.media.internal.obf.proto.LinkActionCase
import com.norbelor.media.internal.obf.proto.TextCase
import com.norbelor.media.internal.obf.proto.TextItem
import com.norbelor.media.internal.obf.proto.TextLinkProto
import com.norbelor.media.internal.obf.proto.TextListWidgetProto

fun TextItem.toBffText(): BffText {
    // Any case not matched below, including no case set, is built as InfoText from the infoText
    // field.
    return when (textCase) {
        TextCase.INFO_TEXT -> InfoText(
            textData = this.infoText.value,
            links = this.linksList.map(TextLinkProto::toBffTextWidgetLink)
        )
        TextCase.RICH_TEXT -> RichText(
            textData = this.richText.value,
            links = this.linksList.map(TextLinkProto::toBffTextWidgetLink)
        )
        // The double-column first text goes to firstText, and the second text becomes textData.
        TextCase.DOUBLE_COLUMN_TEXT -> DoubleText(
            firstText = this.doubleColumnText.firstText,
            textData = this.doubleColumnText.secondText,
            links = this.linksList.map(TextLinkProto::toBffTextWidgetLink)
        )
        TextCase.ICON_TEXT -> IconText(
            iconName = this.iconText.icon,
            textData = this.iconText.value,
            links = this.linksList.map(TextLinkProto::toBffTextWidgetLink)
        )
        else -> InfoText(
            textData = this.infoText.value,
            links = this.linksList.map(TextLinkProto::toBffTextWidgetLink)
        )
    }
}

fun TextListWidgetProto.toBffTextListWidget(): BffTextListWidget {
    // Entries come from data.infoList in order, each converted by toBffText.
    return BffTextListWidget(
        widgetCommons = this.widgetCommons.toBffWidgetCommons(),
        textList = this.data.infoList.map(TextItem::toBffText),
        altInfo = this.data.altInfo.toBffAccessibility()
    )
}

fun TextLinkProto.toBffTextWidgetLink(): BffTextWidgetLink {
    // Unknown link action types fall back to an empty url
    val linkClickAction: BffLinkClickAction = when (this.linkAction.linkActionCase) {
        // An actions case wraps the converted action, and a url case wraps the raw url string.
        LinkActionCase.ACTIONS -> BffLinkClickByAction(this.linkAction.actions.toBffAction())
        LinkActionCase.URL -> BffLinkClickByUrl(this.linkAction.url)
        else -> BffLinkClickByUrl("")
    }
    return BffTextWidgetLink(
        label = this.label,
        key = this.key,
        linkActions = linkClickAction
    )
}
