package com.melsania.media3.common

/**
 * The event is typed Any, so implementations must check its runtime type first.
 */
interface RawPlayerListener {

    /**
     * Called on each raw player event.
     *
     * @param event The raw player event instance.
     */
    fun onRawPlayerEvent(event: Any)
}
