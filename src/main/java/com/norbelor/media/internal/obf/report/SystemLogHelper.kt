package com.norbelor.media.internal.obf.report

import android.content.Context
import android.os.Process
import com.google.gson.Gson
import com.melsania.logger.companion.LoggingConfigCompanion
import java.io.IOException

/** Reads a logcat buffer of this process by running the logcat command. */
class SystemLogHelper(
    private val config: LoggingConfigCompanion,
    private val gson: Gson,
) : com.norbelor.media.internal.obf.helper.SystemLogHelper {
    override fun loadLogBuffer(context: Context, buffer: String): String {
        return try {
            val command = listOf("logcat", "-d", "-b", buffer, "-v", "threadtime", "--pid=${Process.myPid()}")
            val process = ProcessBuilder(command).redirectErrorStream(true).start()
            process.inputStream.bufferedReader().use { it.readText() }.also { process.waitFor() }
        } catch (e: IOException) {
            "cannot read log buffer $buffer: ${e.message}"
        }
    }
}
