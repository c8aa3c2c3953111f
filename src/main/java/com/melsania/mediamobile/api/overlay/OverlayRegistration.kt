/*
 * Pairs a string id and a placement with a factory that builds the overlay's View.
 */
package com.melsania.mediamobile.api.overlay

import android.view.View

class OverlayRegistration(
    val id: String,
    val placement: OverlayPlacement,
    val factory: () -> View,
)
