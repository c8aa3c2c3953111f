/*
 * Holds two preset AbrConfig values, one for live and one for on-demand playback. Each is built
 * once on first access through lazy and then shared by every caller. The two presets use the same
 * fields and differ only in their numbers.
 */
package com.melsania.player.core.exo.abr.planning.common

import com.norbelor.media.internal.obf.abr.AbrConfig

class DefaultConfig {

    companion object {

        /**
         * Compared with VOD, LIVE uses a higher startup factor (1.0 against 0.6), a higher replan
         * floor (0.1 against 0.01) and a lower download startup exponent (0.5 against 0.8).
         */
        val LIVE by lazy {
            AbrConfig(
                playerStartupBFactor = 1.0,
                playerStartupSafePeriodFactor = 10,
                playerStartupSafePeriodCap = 5,
                playerStartupSafePeriodMin = 45_000_000,
                playerStartupSafePeriod = 60_000_000,
                playerSteadySafePeriod = 45_000_000,
                playerSteadySafePeriodMin = 50_000_000,

                absoluteMinReplan = 0.1,
                maxReplanSafePeriod = 4_000_000,
                downloadStartupSafePeriodExponent = 0.5,
                downloadSteadySafePeriodByBuffer = 20_000_000,
                downloadSteadyMaxSafePeriod = 120_000_000,
                downloadStartupMaxSafePeriod = 90_000_000,
                downloadSafePeriod = 15_000_000,
                downloadSafePeriodByHalfBuffer = 30_000_000,
            )
        }

        /**
         * Compared with LIVE, VOD gives longer startup and download periods, e.g. a
         * playerStartupSafePeriod of 120,000,000 against 60,000,000, and a lower startup safe
         * period cap (3 against 5).
         */
        val VOD by lazy {
            AbrConfig(
                playerStartupBFactor = 0.6.toDouble(),
                playerStartupSafePeriodFactor = 5,
                playerStartupSafePeriodCap = 3,
                playerStartupSafePeriodMin = 60_000_000,
                playerStartupSafePeriod = 120_000_000,
                playerSteadySafePeriod = 30_000_000,
                playerSteadySafePeriodMin = 60_000_000,

                absoluteMinReplan = 0.01,
                maxReplanSafePeriod = 10_000_000,
                downloadStartupSafePeriodExponent = 0.8,
                downloadSteadySafePeriodByBuffer = 60_000_000,
                downloadSteadyMaxSafePeriod = 180_000_000,
                downloadStartupMaxSafePeriod = 120_000_000,
                downloadSafePeriod = 10_000_000,
                downloadSafePeriodByHalfBuffer = 20_000_000,
            )
        }
    }
}
