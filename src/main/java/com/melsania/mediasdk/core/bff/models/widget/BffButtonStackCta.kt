/*
 * Empty marker type used for the primary and secondary button stack slots.
 */
package com.melsania.mediasdk.core.bff.models.widget

interface BffButtonStackCta
