package com.melsania.player.heartbeat

// True for timestamps older than the window's lower bound
private class BufferCountWindowPredicate(private val timeWindowLowerBoundMs: Long) : (Long) -> Boolean {
    /**
     * Strict comparison: with bound 1000, 999 is true but 1000 is false.
     */
    override fun invoke(bufferingStartedAt: Long) = bufferingStartedAt < timeWindowLowerBoundMs
}
