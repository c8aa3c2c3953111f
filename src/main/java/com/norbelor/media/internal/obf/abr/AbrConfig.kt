package com.norbelor.media.internal.obf.abr

/** The parameters of the planning ABR, durations in microseconds (DefaultConfig's LIVE and VOD). */
data class AbrConfig(
    val playerStartupBFactor: Double,
    val playerStartupSafePeriodFactor: Int,
    val playerStartupSafePeriodCap: Int,
    val playerStartupSafePeriodMin: Long,
    val playerStartupSafePeriod: Long,
    val playerSteadySafePeriod: Long,
    val playerSteadySafePeriodMin: Long,
    val absoluteMinReplan: Double,
    val maxReplanSafePeriod: Long,
    val downloadStartupSafePeriodExponent: Double,
    val downloadSteadySafePeriodByBuffer: Long,
    val downloadSteadyMaxSafePeriod: Long,
    val downloadStartupMaxSafePeriod: Long,
    val downloadSafePeriod: Long,
    val downloadSafePeriodByHalfBuffer: Long,
)
