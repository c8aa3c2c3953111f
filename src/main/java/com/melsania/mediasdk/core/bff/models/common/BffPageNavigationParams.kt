/*
 * Memberless marker type for the optional params carried by a page navigation action.
 */
package com.melsania.mediasdk.core.bff.models.common

interface BffPageNavigationParams
