package com.melsania.mediasdk.core.bff.models.widget

/**
 * Marker interface for header item data.
 */
interface HeaderItemData
