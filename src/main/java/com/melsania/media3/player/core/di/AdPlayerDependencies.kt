package com.melsania.media3.player.core.di

/**
 * Interface for the ad player's dependency injection component.
 */
interface AdPlayerDependencies {
    /**
     * Performs initialization tasks for ad player dependencies.
     */
    fun initialize()
}
