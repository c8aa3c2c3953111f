package com.melsania.logger.model

import android.util.Log

/** The log priorities that the file log keeps. */
data class FileReportingConfig(val enabledPriorities: Set<Int>) {
    companion object {
        val DEFAULT = FileReportingConfig(setOf(Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT))
    }
}
