/*
 * Sizes cells in a card's OTT image grid by matching each image entry against the literal "extra".
 */
package cyvodor.mobile.`in`.adapters

import androidx.recyclerview.widget.GridLayoutManager

class OttSpanSizeLookup(
    private val adapter: SubscriptionBuyOttAdapter,
    val position: Int,
) : GridLayoutManager.SpanSizeLookup() {
    // The "extra" tile spans three of the six columns.
    override fun getSpanSize(pos: Int): Int {
        // The card is fixed by the constructor's position; pos only indexes that card's images.
        val rowsItem = adapter.plans[position]
        return if (rowsItem?.images?.get(pos).equals("extra")) {
            3
        } else {
            1
        }
    }
}
