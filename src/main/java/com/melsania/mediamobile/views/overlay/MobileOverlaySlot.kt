package com.melsania.mediamobile.views.overlay

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.melsania.mediamobile.api.overlay.OverlayRegistration

/**
 * Mobile Partner Overlay Slot — hosts the partner View created by the
 * registration's factory inside a Compose container.
 *
 * The container stays INVISIBLE until the factory has produced a View for
 * resolved slot bounds; afterwards [isVisible] selects VISIBLE or INVISIBLE.
 */
@Composable
fun MobileOverlaySlot(
    registration: OverlayRegistration,
    modifier: Modifier = Modifier,
    isVisible: Boolean = true
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).apply {
                visibility = View.INVISIBLE // Hidden until a partner View is attached
            }
        },
        modifier = modifier,
        update = { container ->
            // Skip recreation if factory is already applied for the SAME registration.
            // Use identity hash of the registration object to detect semantic changes
            // even if the factory lambda is not referentially stable.
            val key = container.tag as? SlotHostKey
            if (key?.registrationIdentity == System.identityHashCode(registration) &&
                container.childCount > 0) {
                // This fast path ignores the current size, so the factory is not re-run while the
                // same registration has a child.
                container.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                return@AndroidView
            }

            // Stay hidden until the factory has been invoked successfully.
            container.visibility = View.INVISIBLE

            if (!container.isLaidOut || container.isLayoutRequested) {
                // Bounds are not final yet, so the factory waits for the next layout pass.
                container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View, left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                    ) {
                        // Removing the listener first makes it fire once, even when the bounds
                        // turn out to be zero.
                        container.removeOnLayoutChangeListener(this)
                        val width = container.width
                        val height = container.height
                        // With zero bounds the factory is not called and the slot stays hidden;
                        // this listener does not retry.
                        if (width <= 0 || height <= 0) {
                            SlotDiagnosticsReporter.reportLayoutUnresolved(
                                registration.placement, width, height
                            )
                            return
                        }
                        // Re-check before invoking: width/height changed means config changed
                        val currentKey = SlotHostKey(
                            System.identityHashCode(registration),
                            registration.placement,
                            width,
                            height
                        )
                        // An equal key with a child means the same registration and size were
                        // already served, so only visibility changes.
                        if (container.tag == currentKey && container.childCount > 0) {
                            container.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                            return
                        }
                        // invokeFactory applies the requested visibility only when it attaches a
                        // view.
                        val success = invokeFactory(container, registration, width, height, if (isVisible) View.VISIBLE else View.INVISIBLE)
                        if (success) {
                            container.tag = currentKey
                        } else {
                            // Clearing the tag makes the next update call the factory again
                            // instead of taking a fast path.
                            container.tag = null
                            container.removeAllViews()
                            container.visibility = View.INVISIBLE
                        }
                    }
                })
            } else {
                val width = container.width
                val height = container.height
                if (width <= 0 || height <= 0) {
                    SlotDiagnosticsReporter.reportLayoutUnresolved(
                        registration.placement, width, height
                    )
                    return@AndroidView
                }

                // Structural key — prevent redundant factory calls when layout is cached
                val currentKey = SlotHostKey(
                    System.identityHashCode(registration),
                    registration.placement,
                    width,
                    height
                )
                if (container.tag == currentKey && (container.childCount > 0)) {
                    container.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
                    return@AndroidView
                }

                val success = invokeFactory(container, registration, width, height, if (isVisible) View.VISIBLE else View.INVISIBLE)
                if (success) {
                    container.tag = currentKey
                } else {
                    // Clear stale tag so the next update re-invokes the factory.
                    container.tag = null
                    container.removeAllViews()
                    container.visibility = View.INVISIBLE
                }
            }
        }
    )
}

/**
 * Safe invocation of the registration factory.
 * Attaches the partner view with match-parent params and reports factory failures.
 * Returns whether a partner view was attached.
 */
private fun invokeFactory(
    container: FrameLayout,
    registration: OverlayRegistration,
    slotWidth: Int,
    slotHeight: Int,
    finalVisibility: Int
): Boolean {
    // runCatching turns any throw from the partner factory into a failure result, so composition
    // continues.
    val result = runCatching { registration.factory() }

    // On failure the function returns false before anything is added, and the caller hides the
    // slot.
    result.getOrElse { error ->
        SlotDiagnosticsReporter.reportFactoryFailure(registration.placement, error)
        return false 
    }.let { partnerView ->
        // Explicit constraint validation
        val layoutParams = validateAndClamp(
            container, partnerView, slotWidth, slotHeight, registration
        )
        // Removing first keeps exactly one partner view in the slot.
        container.removeAllViews()
        container.addView(partnerView, layoutParams)
        container.visibility = finalVisibility
        remeasureChildrenToBounds(container)
    }
    return true
}

private fun remeasureChildrenToBounds(container: FrameLayout) {
    // Posting defers the re-measure until after the current layout pass has given the container
    // its size.
    container.post { forceRemeasureChildren(container) }
}

/**
 * Forces the container and its children to re-measure with EXACTLY specs
 * and re-lay out within the container's current bounds.
 */
private fun forceRemeasureChildren(container: FrameLayout) {
    if (container.childCount <= 0) return
    val w = container.width
    val h = container.height
    // With no child or zero bounds there is nothing to size, so this returns early.
    if (w <= 0 || h <= 0) return
    container.forceLayout()
    container.measure(
        View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
    )
    // Keeps the container at its current position and re-lays out children at the new measured
    // size.
    container.layout(container.left, container.top, container.right, container.bottom)
}

/**
 * Validates the intrinsic dimensions of the View returned by the slot factory.
 * Logs a warning if any dimension exceeds the container bounds; the returned
 * params are always match-parent.
 */
private fun validateAndClamp(
    container: FrameLayout,
    partnerView: View,
    slotWidth: Int,
    slotHeight: Int,
    registration: OverlayRegistration
): FrameLayout.LayoutParams {
    val lp = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    val p = partnerView.layoutParams
    // Only positive fixed sizes are checked; MATCH_PARENT and WRAP_CONTENT are negative and are
    // skipped.
    val viewW = p?.width?.takeIf { it > 0 }
    val viewH = p?.height?.takeIf { it > 0 }
    if (viewW == null && viewH == null) return lp

    // A fixed dimension is measured EXACTLY; the other is capped AT_MOST the slot, so only a fixed
    // size can overflow. Example: fixed width 400 in a 300-wide slot measures 400 and is reported.
    partnerView.measure(
        if (viewW != null) View.MeasureSpec.makeMeasureSpec(viewW, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(slotWidth, View.MeasureSpec.AT_MOST),
        if (viewH != null) View.MeasureSpec.makeMeasureSpec(viewH, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(slotHeight, View.MeasureSpec.AT_MOST)
    )
    if (partnerView.measuredWidth > slotWidth || partnerView.measuredHeight > slotHeight) {
        SlotDiagnosticsReporter.reportConstraintViolation(
            registration.placement,
            partnerView.measuredWidth,
            partnerView.measuredHeight,
            slotWidth,
            slotHeight
        )
        // An overflow is only reported; the match-parent params still size the view to the slot.
        return lp
    }
    return lp
}

private fun throwConstraintViolation(
    width: Int,
    height: Int,
    slotWidth: Int,
    slotHeight: Int,
    registration: OverlayRegistration
) {
    throw SlotConstraintException(
        buildString {
            append("Partner view (${width}x$height) exceeds slot (${slotWidth}x$slotHeight) for ${registration.placement}")
        }
    )
}
