/*
 * A BffAction that navigates to a page by template and URL; the optional flags default to false,
 * params to null and bottom menu visibility to UNSPECIFIED.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.page.BffPageTemplate

data class BffPageNavigationAction(
    val pageTemplate: BffPageTemplate,
    val pageUrl: String,
    val replace: Boolean = false,
    val params: BffPageNavigationParams? = null,
    val shouldSkipInternetCheck: Boolean = false,
    val bottomMenuVisible: BffBottomMenuVisibility = BffBottomMenuVisibility.UNSPECIFIED,
    val shouldPopUpTo: Boolean = false
) : BffAction()
