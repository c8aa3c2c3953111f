/*
 * Requires a string id; BffWidget's id property satisfies this for subclasses.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface BffTraySpaceWidget {
    val id: String
}
