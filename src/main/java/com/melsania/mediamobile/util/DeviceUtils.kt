/*
 * Saves a bitmap as a PNG in the shared Pictures folder, through MediaStore on Android 10 and
 * later and by a direct file write on older versions.
 */
package com.melsania.mediamobile.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File

object DeviceUtils {

    fun saveImage(bitmap: Bitmap, context: Context) {
        val timestamp = System.currentTimeMillis()
        // The name is a fixed prefix, the current time in milliseconds and a .png extension.
        val imageFileName = "SFN_${timestamp}.png"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            // If insert returns null, nothing is written and no error is raised.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            uri?.let {
                // Quality 100 has no effect on lossless PNG, and use closes the stream after
                // compress.
                context.contentResolver.openOutputStream(it)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
            }
        } else {
            @Suppress("DEPRECATION")
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(path, imageFileName)
            // Unlike the MediaStore branch, a failure to open the file throws to the caller.
            file.outputStream().use { stream -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream) }
        }
    }
}
