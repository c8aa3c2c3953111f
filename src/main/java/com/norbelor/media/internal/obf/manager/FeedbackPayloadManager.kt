package com.norbelor.media.internal.obf.manager

import android.content.Context
import com.melsania.logger.companion.LoggingBuildCompanion
import com.melsania.logger.di.LoggerModule
import com.melsania.logger.report.ApplicationLogHelper
import com.norbelor.media.internal.obf.helper.SystemLogHelper
import java.io.File

/** Gathers a log report: the app's log files, oldest first, then the process's main log buffer. */
class FeedbackPayloadManager internal constructor(
    private val applicationLogHelper: ApplicationLogHelper,
    private val systemLogHelper: SystemLogHelper,
    private val buildCompanion: LoggingBuildCompanion,
) {
    /** Writes the report into the cache folder and returns its file. */
    fun buildReport(context: Context): File {
        val logDirectory = LoggerModule.provideLoggingFile(context).parentFile
        val logFiles = logDirectory?.listFiles { file -> file.isFile }.orEmpty().sortedBy { it.lastModified() }
        val report = File(context.cacheDir, "log-report.txt")
        report.bufferedWriter().use { writer ->
            logFiles.forEach { file ->
                writer.write(runCatching { applicationLogHelper.readLogFile(file) }.getOrElse { it.toString() })
                writer.newLine()
            }
            writer.write("--------- beginning of main\n")
            writer.write(systemLogHelper.loadLogBuffer(context, "main"))
        }
        return report
    }
}
