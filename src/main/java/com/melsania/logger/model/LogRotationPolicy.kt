package com.melsania.logger.model

/**
 * When the file log starts a new file and purges old ones: a file is closed at [maxFileSizeBytes];
 * once the folder reaches [rotationThreshold] of [maxDirectorySizeBytes], the oldest
 * [purgeFraction] of its files other than the current one are deleted.
 */
data class LogRotationPolicy(
    val maxFileSizeBytes: Long = 512L * 1024,
    val maxDirectorySizeBytes: Long = 10L * 1024 * 1024,
    val rotationThreshold: Double = 0.8,
    val purgeFraction: Double = 0.3,
)
