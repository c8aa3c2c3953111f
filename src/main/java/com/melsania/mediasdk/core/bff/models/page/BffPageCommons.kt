/*
 * Holds page-level data common to every page: instrumentation, invalidation events, URLs, actions,
 * page type and a variant string that can be compared with the two constants below.
 */
package com.melsania.mediasdk.core.bff.models.page

import com.melsania.mediasdk.core.bff.models.common.BffActions
import com.melsania.mediasdk.core.bff.models.feature.app_event.BffAppEvent
import com.norbelor.media.internal.obf.commons.PageInstrumentation
import com.norbelor.media.internal.obf.context.PageContext

data class BffPageCommons(
    val instrumentation: PageInstrumentation?,
    val invalidateOn: List<BffAppEvent>?,
    val pageUrl: String?,
    val refreshApiUrl: String?,
    val actions: BffActions? = null,
    val pageType: String = "",
    val variant: String
) {
    companion object {
        const val VARIANT_JHS_V1: String = "ui_jhs_v1"
        const val VARIANT_STARLIGHT: String = "ui_starlight"
    }

    /**
     * Builds a PageContext from the V2 instrumentation context's url and value; each argument is
     * null when the instrumentation or that context is absent.
     */
    fun getPageContext(): PageContext {
        return PageContext(instrumentation?.instrumentationContextV2?.url, instrumentation?.instrumentationContextV2?.value)
    }
}
