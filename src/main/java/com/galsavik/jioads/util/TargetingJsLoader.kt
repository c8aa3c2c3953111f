/*
 * Keeps a local copy of a targeting script. fetchTargetingJs downloads it at most once per 24
 * hours while the device is online. The download listener writes it to
 * jio_js/TargetingValidator.js under the app's files directory and records the next allowed fetch
 * time in preferences. loadTargetingJs reads the stored file back on a worker thread and passes
 * the text to a callback. The saved time only moves forward after a non-empty download, so a
 * failed or empty response leaves the next fetchTargetingJs call free to try again.
 */
package com.galsavik.jioads.util

import android.content.Context
import android.text.TextUtils
import com.galsavik.jioads.multiad.JsTargetingHandler
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.network.NetworkTaskListener
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object TargetingJsLoader {

    private var volleyEnabled :Boolean? = null

    /**
     * Reads the file line by line and adds '\n' after each line, so a non-empty file always comes
     * back ending with a newline.
     */
    private fun readTargetingFile(context: Context, ijsReader: JsTargetingHandler.JsScriptCallback) {
        val str = StringBuilder()
        try {
            val mainDirectory = File(context.filesDir.absolutePath, "jio_js")
            val targetingFile = File(mainDirectory.absolutePath + File.separator + "TargetingValidator.js")
            val fis = FileInputStream(targetingFile)
            Logger.logInfo("Reading targeting from file path=${mainDirectory.absolutePath}")
            val isr = InputStreamReader(fis)
            val bufferedReader = BufferedReader(isr)
            var line: String?
            while (bufferedReader.readLine().also { line = it } != null) {
                str.append(line).append('\n')
            }
            isr.close()
            bufferedReader.close()

            ijsReader.onScriptLoaded(str.toString())
            return
        } catch (e: Exception) {
            Logger.logErrorMessage("Exception while reading targeting file: " + Utility.printStacktrace(e))
        }

        // Reached only when reading fails, so the callback still gets the text read so far, which
        // is an empty string if the file could not be opened.
        ijsReader.onScriptLoaded(str.toString())
    }

    fun saveTargetingJs(context: Context, data: String) {
        val mainDirectory = File(context.filesDir.absolutePath, "jio_js")
        // Only the jio_js directory itself is created here; if it cannot be made, createNewFile
        // throws and the catch below logs it.
        if (!mainDirectory.exists()) {
            mainDirectory.mkdir()
        }

        val targetingFile = File(mainDirectory.absolutePath + File.separator + "TargetingValidator.js")
        if (targetingFile.exists()) {
            targetingFile.delete()
        }

        try {
            targetingFile.createNewFile()
            val fileWriter = FileWriter(targetingFile)
            val writer = BufferedWriter(fileWriter)
            writer.append(data)
            writer.newLine()
            writer.close()
            fileWriter.close()
            Logger.logInfo("Targeting js file is saved properly")

        } catch (e: IOException) {
            Logger.logErrorMessage("IOException while creating targeting file: " + Utility.printStacktrace(e))
        } catch (e: Exception) {
            Logger.logErrorMessage("Exception while creating targeting file: " + Utility.printStacktrace(e))
        }
    }

    /**
     * Formats a duration as hours:minutes:seconds without wrapping hours at 24, so for example
     * 3725000 ms gives 01:02:05.
     */
    private fun formatRemainingTime(milliseconds: Long): String {
        return String.format("%02d:%02d:%02d",
            TimeUnit.MILLISECONDS.toHours(milliseconds),
            TimeUnit.MILLISECONDS.toMinutes(milliseconds) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(milliseconds) % TimeUnit.MINUTES.toSeconds(1))
    }


    fun fetchTargetingJs(context: Context, useVolleyLib: Boolean) {
        volleyEnabled = useVolleyLib
        // With no saved time, the default of -1 is always in the past, so the first call on a
        // device downloads at once.
        val nextFetchTime = PrefsStore.get(context, 3, "master_config_pref", "jsStoreTime", -1L) as Long
        val isInternetAvailable = Utility.isInternetAvailable(context)
        if(isInternetAvailable) {
            if (System.currentTimeMillis() >= nextFetchTime) {
                NetworkClient(context).request(0, "https://cdn.example/mdt/TargetingValidator.js", null, null, 0, TargetingJsDownloadListener(context), useVolleyLib, false)
            } else {
                Logger.logInfo("Next js will be fetched after: ${formatRemainingTime(nextFetchTime - System.currentTimeMillis())}")
            }
        }else Logger.logErrorMessage("Internet is not available")
    }

    class TargetingJsDownloadListener(private val context: Context) : NetworkTaskListener {
        override fun onSuccess(response: String, headers: Map<String, String>?) {
            if (!TextUtils.isEmpty(response)) {
                saveTargetingJs(context, response)
                val cal = Calendar.getInstance(Locale.ENGLISH)
                // Next download is allowed 24 hours from now
                val nextFetchTime = cal.timeInMillis + TimeUnit.HOURS.toMillis(24)
                Logger.logInfo("Targeting js Response received.nextJsFetchTime: $nextFetchTime")
                PrefsStore.put(context, 3, "master_config_pref", "jsStoreTime", nextFetchTime)
            }
        }

        /**
         * Only logs the error and leaves the saved fetch time untouched, so the next
         * fetchTargetingJs call requests the file again.
         */
        override fun onError(responseCode: Int, error: Any?) {
            Logger.logErrorMessage("error while downloading targeting js file")
        }
    }

    /**
     * Each call creates its own one-thread pool. shutdown still lets the submitted read run, and
     * the callback then runs on that pool thread, not on the caller's thread.
     */
    @JvmStatic
    fun loadTargetingJs(context: Context, ijsReader: JsTargetingHandler.JsScriptCallback) {
        Executors.newFixedThreadPool(1).apply { submit { readTargetingFile(context, ijsReader) }; shutdown() }
    }

}
