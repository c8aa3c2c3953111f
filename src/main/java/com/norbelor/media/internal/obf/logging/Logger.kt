package com.norbelor.media.internal.obf.logging

import android.util.Log
import timber.log.Timber

/**
 * The SDK's log calls: each goes to the Timber trees that are planted, under the given tag. The
 * message may be a text (formatted with the args when there are any) or a Throwable; a Throwable
 * passed last among the args is logged with its stack trace.
 */
object Logger {
    fun log(tag: String?, message: Any?, vararg args: Any?) = emit(Log.DEBUG, tag, message, args)

    fun d(tag: String?, message: Any?, vararg args: Any?) = emit(Log.DEBUG, tag, message, args)

    fun debug(tag: String?, message: Any?, vararg args: Any?) = emit(Log.DEBUG, tag, message, args)

    fun logFormatted(tag: String?, message: Any?, vararg args: Any?) = emit(Log.DEBUG, tag, message, args)

    fun logWithArgs(tag: String?, message: Any?, vararg args: Any?) = emit(Log.DEBUG, tag, message, args)

    fun info(tag: String?, message: Any?, vararg args: Any?) = emit(Log.INFO, tag, message, args)

    fun warn(tag: String?, message: Any?, vararg args: Any?) = emit(Log.WARN, tag, message, args)

    fun warning(tag: String?, message: Any?, vararg args: Any?) = emit(Log.WARN, tag, message, args)

    fun e(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    fun error(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    fun logError(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    fun exception(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    fun logException(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    fun logThrowable(tag: String?, message: Any?, vararg args: Any?) = emit(Log.ERROR, tag, message, args)

    private fun emit(priority: Int, tag: String?, message: Any?, args: Array<out Any?>) {
        val throwable = message as? Throwable ?: args.lastOrNull() as? Throwable
        val text = if (message is Throwable) null else message?.toString()
        Timber.tag(tag.orEmpty()).log(priority, throwable, text, *args)
    }
}
