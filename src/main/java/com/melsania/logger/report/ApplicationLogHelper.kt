/*
 * Loads a log file of at most 1 MiB into a string. It then notifies LoggingManager by file name
 * and records the file in a lazily created concurrent map.
 */
package com.melsania.logger.report

import com.norbelor.media.internal.obf.manager.LoggingManager

import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

internal class ApplicationLogHelper @Inject constructor(private val logFileStore: LoggingManager) {

    private val pendingDeleteFilesMap = lazy { ConcurrentHashMap<File, Boolean>() }

    fun readLogFile(file: File): String {
        // Files above 1 MiB are not loaded into memory
        if (!file.isFile || file.length() > 1048576L) {
            // Directories, missing files and files over 1,048,576 bytes are rejected with an
            // exception rather than returning an empty result.
            throw RuntimeException(
                String.format(
                    "Cannot load log file %s into memory because " +
                            "either it's not a normal file or oversize (%d)",
                    file.name,
                    file.length()
                )
            )
        }

        val bufferedReader = BufferedReader(FileReader(file))
        val builder = StringBuilder()
        var line: String?
        while ((bufferedReader.readLine().also { line = it }) != null) {
            builder.append(line)
            builder.append("\n")
        }
        if (builder.isNotEmpty()) {
            // readLine drops line endings, so lines "a" and "b" first become "a\nb\n". The
            // trailing newline is removed here, giving "a\nb".
            builder.deleteCharAt(builder.length - 1)
        }
        bufferedReader.close()

        // Notify the log file store that this file has been read
        logFileStore.onLogFileRead(file.name)
        pendingDeleteFilesMap.value[file] = true

        return builder.toString()
    }
}
