/*
 * A BffAction for a reload, with an optional Context saying what to refresh.
 */
package com.melsania.mediasdk.core.bff.models.common

class ReloadAction(val context: Context?) : BffAction() {
    /**
     * Context for page reload
     *
     * @see PageContext
     * @see WidgetContext
     * */
    sealed interface Context {

        /**
         * Each of the three cases carries exactly one URL for its scope.
         */
        class PageContext(val pageRefreshUrl: String) : Context


        class WidgetContext(val widgetReloadUrl: String) : Context


        class SpaceContext(val spaceRefreshUrl: String) : Context
    }
}
