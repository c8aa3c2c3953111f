package cyvodor.mobile.`in`.adapters

import androidx.recyclerview.widget.RecyclerView

/**
 * Only the start of a user drag hides the keyboard. Settling and programmatic scrolls leave it
 * open.
 */
class PromoDismissScrollListener(val adapter: SubscriptionBuyOttAdapter) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Hide the keyboard as soon as the user starts dragging the list.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            adapter.hideKeyboard()
        }
    }
}
