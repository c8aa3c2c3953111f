/*
 * Marker interface extending BffTransformableWidget that declares no members of its own.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface BffRegularTrayItemWidget : BffTransformableWidget
