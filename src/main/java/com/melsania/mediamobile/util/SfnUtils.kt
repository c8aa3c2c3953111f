package com.melsania.mediamobile.util

import android.content.Context

/**
 * A utility for enriching the SFN items provided by the SDK
 * with mobile-specific items.
 */
object SfnUtils {

    /**
     * Returns [sdkItems] with an "OpenGl" item inserted right after
     * each "CC" item.
     * 
     * @param context Context used to read the OpenGl value
     * @param sdkItems SFN items passed by the SDK
     * @return [sdkItems] itself when empty, otherwise a new list with the added items
     */
    fun addMobileSfnItems(
        context: Context,
        sdkItems: List<Pair<String, String>>,
    ): List<Pair<String, String>> {
        // An empty list returns early, so describe is never called for it.
        val subtitleModeValues = sdkItems.takeIf { it.isNotEmpty() } ?: return sdkItems
        val renderApi = com.norbelor.media.internal.obf.graphics.GlInfo.describe(context)
        
        // Insert the OpenGl item directly after the "CC" item
        return subtitleModeValues.flatMap { language ->
            listOf<Pair<String, String>>(language).let { list ->
                if (language.first == "CC") {
                    // Every "CC" pair gets its own OpenGl pair and the other items keep their
                    // order, e.g. [A, CC, B] becomes [A, CC, OpenGl, B].
                    list + Pair("OpenGl", renderApi)
                } else {
                    list
                }
            }
        }
    }
}
