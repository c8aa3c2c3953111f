/*
 * On each content change, reads the music stream volume and reports it to the callback as a
 * fraction of maxVolume, with notifications delivered on the main looper.
 */
package com.melsania.mediamobile.util

import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

class SystemVolumeObserver(
    private val audioManager: AudioManager,
    private val maxVolume: Int,
    private val onVolumeChanged: (Float) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {
    
    override fun onChange(selfChange: Boolean) {
        val currentSystemVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // For example, volume 6 with maxVolume 15 gives 0.4.
        val brightness = (currentSystemVolume.toFloat() / maxVolume.toFloat())
        onVolumeChanged(brightness)
    }
}
