/*
 * Sealed Parcelable marker for widgets that can be shown as overlays, so they can be put into a
 * Bundle.
 */
package com.melsania.mediasdk.core.bff.models.widget

import android.os.Parcelable

sealed interface BffOverlayWidget: Parcelable
