/*
 * Converts protobuf intervention operations into BFF models. toBffOperation pairs the event
 * operation from toEventOperation with an optional WrapperAction built from the should-perform
 * action and its success and failure action lists. toEventOperation dispatches on the operation
 * case: an add carries the widget, fetch source and layer modifier, a remove carries only the
 * widget, and any other case becomes NoOp. toOperationWidget turns URL or inline-data payloads
 * into OperationPayload, and a failed inline mapping yields a null widget instead of an exception.
 */
@file:JvmName("BffComposeDisplayInterventionKt")

package com.melsania.mediasdk.core.bff.models.widget

import com.melsania.mediasdk.core.bff.models.common.WrapperAction
import com.melsania.mediasdk.core.bff.models.common.toBffAction
import com.norbelor.media.internal.obf.intervention.ProtoPayloadCase
import com.norbelor.media.internal.obf.intervention.ProtoWidget
import com.norbelor.media.internal.obf.intervention.ProtoFetchSource
import com.norbelor.media.internal.obf.intervention.ProtoPlayerLayerModifier
import com.norbelor.media.internal.obf.intervention.ProtoOperationCase
import com.norbelor.media.internal.obf.intervention.ProtoOperation

import java.util.Objects

fun ProtoOperation.toBffOperation(): BffOperation {
    val eventOperation = this.toEventOperation()
    // The has-check matters because protobuf message getters return a default instance when the
    // field is unset, so without it an empty action would be wrapped instead of leaving bffAction
    // null.
    val bffAction = if (this.hasShouldPerformOperationAction()) {
        WrapperAction(
            this.shouldPerformOperationAction.action.toBffAction(),
            this.shouldPerformOperationAction.onSuccessList.map {
                it.toBffAction()
            },
            this.shouldPerformOperationAction.onFailureList.map {
                it.toBffAction()
            }
        )
    } else null
    return BffOperation(eventOperation, bffAction)
}

/**
 * The else branch also catches an unset operation, so callers never see an exception for missing
 * data, only NoOp.
 */
fun ProtoOperation.toEventOperation(): EventOperation = when (this.operationCase) {
    ProtoOperationCase.ADD_WIDGET -> {
        EventOperation.AddWidgetOperation(
            this.addWidget.widget.toOperationWidget(),
            this.addWidget.fetchSource.bffFetchSource,
            this.addWidget.modifier.toBffPlayerLayerModifier()
        )
    }

    ProtoOperationCase.REMOVE_WIDGET -> {
        EventOperation.RemoveWidgetOperation(
            this.removeWidget.widget.toOperationWidget(),
        )
    }

    else -> {
        EventOperation.NoOp
    }
}

fun ProtoWidget.toOperationWidget(): OperationPayload {
    return when (this.payloadCase) {
        ProtoPayloadCase.WIDGET_URL -> {
            OperationPayload.UrlPayload(
                Objects.requireNonNull(
                    this.widgetUrl
                )
            )
        }
        ProtoPayloadCase.WIDGET_DATA -> {
            OperationPayload.WidgetPayload(
                this.widgetData.template,
                kotlin.runCatching {
                    mapToBffWidget(
                        this.widgetData.template,
                        this.widgetData.widget
                    )
                }.getOrNull()
            )
        }
        else -> {
            OperationPayload.EmptyPayload
        }
    }
}

fun ProtoPlayerLayerModifier.toBffPlayerLayerModifier(): BffPlayerLayerModifier = BffPlayerLayerModifier(
    this.playerLayer,
    this.orientation.toBffOrientation(),
    this.alignment.toBffAlignment()
)

private val ProtoFetchSource.bffFetchSource: BffFetchSource
    get() {
        // This when is exhaustive over the four proto constants, so a new proto constant stops
        // compilation until it is mapped here.
        return when (this) {
            ProtoFetchSource.CACHE_ONLY -> BffFetchSource.CACHE_ONLY
            ProtoFetchSource.DEFAULT -> BffFetchSource.DEFAULT
            ProtoFetchSource.EMBEDDED -> BffFetchSource.EMBEDDED
            ProtoFetchSource.UNRECOGNIZED -> BffFetchSource.UNRECOGNIZED
        }
    }
