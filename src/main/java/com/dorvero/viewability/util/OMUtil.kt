/*
 * Supports OMID ad measurement in three ways: it converts the app's obstruction reason into the
 * library's purpose type, inserts the OMID script into ad HTML, and loads that script from the
 * app's assets. The functions share no state, and each can be called on its own.
 */
package com.dorvero.viewability.util

import android.content.Context
import com.iab.omid.library.vmax.ScriptInjector
import com.iab.omid.library.vmax.adsession.FriendlyObstructionPurpose
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.viewability.model.FriendlyObstructionModel
import com.dorvero.viewability.model.ObstructionPurpose
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object OMUtil {
    @JvmStatic
    fun fetchPurpose(friendlyObstructionModel: FriendlyObstructionModel?): FriendlyObstructionPurpose? {
        // Returns null if the model or its purpose is null. Otherwise it maps each constant to the
        // library constant of the same name. Because the when is exhaustive, a new
        // ObstructionPurpose value will not compile until it gets a branch here.
        return if (friendlyObstructionModel != null) {
            when (friendlyObstructionModel.purpose ?: return null) {
                ObstructionPurpose.VIDEO_CONTROLS -> FriendlyObstructionPurpose.VIDEO_CONTROLS
                ObstructionPurpose.CLOSE_AD -> FriendlyObstructionPurpose.CLOSE_AD
                ObstructionPurpose.NOT_VISIBLE -> FriendlyObstructionPurpose.NOT_VISIBLE
                ObstructionPurpose.OTHER -> FriendlyObstructionPurpose.OTHER
            }
        } else {
            null
        }
    }

    /* Falls back to the original markup if injection fails */
    @JvmStatic
    fun injectJsOmidJavascript(data: String, omidJavascript: String): String {
        // This is reassigned only if the library call returns normally.
        var data: String = data
        try {
            data = ScriptInjector.injectScriptContentIntoHtml(omidJavascript, data)
        } catch (e: Exception) {
        }
        return data
    }

    @JvmStatic
    fun readOmidJsContent(context: Context): String? {
        try {
            val buf = StringBuilder()
            // If the asset cannot be opened, control goes to the outer catch, which logs and
            // returns null.
            val inputStream = context.assets.open("vmax_omid.js")
            var str: String?
            try {
                var `in` = BufferedReader(InputStreamReader(inputStream, "UTF-8"))
                // readLine strips line endings, so each line gets a newline appended; the result
                // ends with a newline, and an empty file yields an empty string.
                while (`in`.readLine().also { str = it } != null) {
                    buf.append(str)
                    buf.append("\n")
                }
            } catch (e: IOException) {
                // A read error partway through is only printed, so the caller gets the lines read
                // so far rather than null.
                e.printStackTrace()
            } finally {
                try {
                    inputStream.close()
                } catch (e: IOException) {
                }
            }
            return buf.toString()
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("Error while reading vmax_omid.js")
            e.printStackTrace()
        }
        return null
    }
}
