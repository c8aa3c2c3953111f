package com.melsania.logger.report

import android.content.Context

import com.norbelor.media.internal.obf.systemlog.SystemLogHelper

private class SystemLogBufferLoader(
    private val helper: SystemLogHelper,
    private val context: Context
) : Function1<String, CharSequence> {
    // Prefixes the content of one log buffer with a header naming it
    override fun invoke(buffer: String): CharSequence {
        // For buffer "main" the output starts with the line "--------- beginning of main".
        return String.format("--------- beginning of %s\n%s", buffer, helper.loadLogBuffer(context, buffer))
    }
}
