/*
 * An action that fetches the page at pageUrl, with DEFAULT as its action type unless set.
 */
package com.melsania.mediasdk.core.bff.models.common

data class BffFetchPageAction(
    val pageUrl: String,
    val actionType: BffFetchActionType = BffFetchActionType.DEFAULT,
    val pageData: BffPageData,
) : BffAction()
