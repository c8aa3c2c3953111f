/*
 * Builds a BffPlayerSpace from a SpaceProto and supplies an empty default space. The space commons
 * come from the unpacked space data, or fall back to defaults. The widget comes from the first
 * wrapper that converts to a BffPlayerSpaceWidget, or else from a default PlayerV2Widget.
 */
package com.melsania.mediasdk.core.bff.models.space

import com.melsania.mediasdk.core.bff.models.context.UIContext
import com.melsania.mediasdk.core.bff.models.widget.BffPlayerSpaceWidget
import com.melsania.mediasdk.core.bff.models.widget.toBffPlayerV2Widget
import com.melsania.mediasdk.core.bff.models.widget.toBffWidget
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.playerwidget.PlayerV2Widget
import com.norbelor.media.internal.obf.api.SpaceProto
import com.norbelor.media.internal.obf.d0.WidgetWrapperProto
import com.norbelor.media.internal.obf.spacedata.SpaceDataProto

fun SpaceProto.toBffPlayerSpace(uiContext: UIContext): BffPlayerSpace {
    // Collects the templates of wrappers whose conversion returned null.
    val invalidWidgets = mutableListOf<String>()
    // safeUnpack can yield null, and then defaultSpaceDataCommons() is used on the next line.
    val spaceDataCommon = data.safeUnpack(SpaceDataProto::class.java)
    val spaceCommons = spaceDataCommon?.spaceDataCommons?.toBffSpaceCommons()
        ?: defaultSpaceDataCommons()
    // An empty wrapper list skips conversion and goes straight to the default widget.
    val widget = if (widgetWrappersCount > 0) {
        // Wrappers that fail conversion are dropped, and the first BffPlayerSpaceWidget wins.
        // If none qualifies, the default player widget is used.
        widgetWrappersList.mapNotNull { wrapper: WidgetWrapperProto ->
            wrapper.toBffWidget().also {
                if (it == null) {
                    invalidWidgets.add(wrapper.template)
                }
            }
        }.filterIsInstance<BffPlayerSpaceWidget>().firstOrNull()
            ?: PlayerV2Widget.getDefaultInstance().toBffPlayerV2Widget()
    } else {
        PlayerV2Widget.getDefaultInstance().toBffPlayerV2Widget()
    }

    return BffPlayerSpace(
        id,
        template,
        version,
        spaceCommons,
        widget
    )
}


/**
 * Has an empty id, template and version, with the same default commons and widget that
 * toBffPlayerSpace falls back to.
 */
fun defaultBffPlayerSpace() = BffPlayerSpace(
    id = "",
    template = "",
    version = "",
    spaceCommons = defaultSpaceDataCommons(),
    widget = PlayerV2Widget.getDefaultInstance().toBffPlayerV2Widget()
)
