/*
 * Page navigation params with nullable fields; bottomMenuVisible defaults to false, and, not being
 * a data class, instances compare by identity.
 */
package com.melsania.mediasdk.core.bff.models.common

class VerticalContentPageParams(
    val pageUrl: String? = null, val bottomMenuVisible: Boolean? = false) :
    BffPageNavigationParams
