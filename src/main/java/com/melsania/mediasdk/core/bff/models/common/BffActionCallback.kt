/*
 * Sealed outcome of handling actions: a completion with a success flag, follow-ups and an optional
 * result, a nullable page, or an exception.
 */
package com.melsania.mediasdk.core.bff.models.common

import com.melsania.mediasdk.core.bff.models.result.BffPageResult

sealed class BffActionCallback{

    class Completion(val isSuccess:Boolean, val actions: List<BffAction>, val bffCallbackResult: BffCallbackResult? = null):BffActionCallback()

    class Page(val page: BffPageResult?, val actions: List<BffAction>): BffActionCallback()

    class Error(val exception:Exception): BffActionCallback()
}
