package com.norbelor.media.internal.obf.graphics

import android.content.Context
import android.content.pm.FeatureInfo

/** Describes the device's OpenGL ES version, for stats for nerds. */
object GlInfo {
    fun describe(context: Context): String {
        val version = context.packageManager.systemAvailableFeatures
            .firstOrNull { it.name == null && it.reqGlEsVersion != FeatureInfo.GL_ES_VERSION_UNDEFINED }
            ?.reqGlEsVersion ?: return "OpenGL ES"
        return "OpenGL ES ${version shr 16}.${version and 0xffff}"
    }
}
