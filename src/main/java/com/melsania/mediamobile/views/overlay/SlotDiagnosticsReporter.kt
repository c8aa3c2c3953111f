package com.melsania.mediamobile.views.overlay

import com.melsania.mediamobile.api.overlay.OverlayPlacement
import com.norbelor.media.internal.obf.logging.Logger

/**
 * Diagnostics for the Mobile Overlay Slot system.
 *
 * Logger channel: "MobileSlotDiagnostics"
 */
object SlotDiagnosticsReporter {

    private const val TAG = "MobileSlotDiagnostics"

    /** Duplicate registration for [placement] — slot already has a registration. */
    fun reportDuplicateRegistration(placement: OverlayPlacement) {
        // Logged with no throwable, like every report here except factory failure.
        Logger.d(
            TAG,
            "OVERLAY_REGISTRATION_EXCEPTION [${placement}]: duplicate registration replaced."
        )
    }

    /**
     * Partner view dimensions exceed slot bounds.
     */
    fun reportConstraintViolation(
        placement: OverlayPlacement,
        viewWidth: Int,
        viewHeight: Int,
        slotWidth: Int,
        slotHeight: Int
    ) {
        // The clamp is the match-parent params the caller attaches; this method does not resize
        // the view.
        Logger.d(
            TAG,
            "SLOT_CONSTRAINT_EXCEPTION [$placement]: " +
            "partner=${viewWidth}x$viewHeight, slot=${slotWidth}x$slotHeight. " +
            "Clamping to slot bounds."
        )
    }

    /** Factory lambda threw — slot stays hidden. */
    fun reportFactoryFailure(placement: OverlayPlacement, cause: Throwable) {
        // This is the only report that passes the throwable, so the factory's stack trace reaches
        // the log.
        Logger.log(
            TAG,
            "OVERLAY_FACTORY_EXCEPTION [$placement]: factory threw, slot hidden. " +
            "Cause: ${cause.message}",
            cause
        )
    }

    /** Slot container has zero dimensions — factory not called, slot stays hidden. */
    fun reportLayoutUnresolved(placement: OverlayPlacement, width: Int, height: Int) {
        Logger.d(
            TAG,
            "OVERLAY_LAYOUT_EXCEPTION [$placement]: " +
            "slot dimensions unresolved (${width}x$height), slot hidden."
        )
    }
}
