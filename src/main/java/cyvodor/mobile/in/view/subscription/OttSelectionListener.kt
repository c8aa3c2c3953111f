package cyvodor.mobile.`in`.view.subscription

/** The positions picked so far in one of the plans screen's OTT grids (TopOTTAdapter, OtherOTTAdapter). */
fun interface OttSelectionListener {
    fun selected(positions: Set<Int>)
}
