/*
 * Wraps ApplicationLogHelper.readLogFile as a function from File to CharSequence.
 */
package com.melsania.logger.report

import java.io.File

private class ApplicationLogFileReader(private val helper: ApplicationLogHelper) :
    Function1<File, CharSequence> {
    override fun invoke(file: File): CharSequence {
        return helper.readLogFile(file)
    }
}
