/*
 * Requests and releases media audio focus through the system AudioManager and passes focus changes
 * on to a caller-supplied callback. requestAudioFocus creates and stores a change listener. On API
 * 26 and above it also builds and stores an AudioFocusRequest. abandonAudioFocus releases
 * whichever of these is held and then clears them, so it is meant to follow a request. Focus
 * changes reach onAudioFocusChange through the listener, which reduces them to a gained or lost
 * event.
 */
package com.galsavik.jioads.util

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

class AudioFocusHelper(private val mContext: Context, private val mAudioFocusCallback: AudioFocusCallback) {
    // For API 26+
    private var audioFocusRequest: AudioFocusRequest? = null

    // Listener that forwards focus changes to the callback
    private var focusChangeListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Every gain code, and any value not listed, reports gained. Permanent, transient and duckable
     * losses all report lost, so the callback cannot tell a duckable loss from a full one.
     */
    private fun onAudioFocusChange(focusChange: Int) {
        Logger.logDebug("Audio focus changed triggered: $focusChange")
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, AudioManager.AUDIOFOCUS_GAIN -> mAudioFocusCallback.onFocusGained()
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> mAudioFocusCallback.onFocusLost()
            else -> mAudioFocusCallback.onFocusGained()
        }
    }

    /**
     * Returns true only when the system answers AUDIOFOCUS_REQUEST_GRANTED, and any other answer
     * yields false. Each call replaces the stored listener and request, so earlier ones are no
     * longer tracked for abandoning.
     */
    fun requestAudioFocus(): Boolean {
        Logger.logDebug("Inside request audio focus")
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        focusChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            onAudioFocusChange(focusChange)
        }
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26+ approach
            val builder = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val attrsBuilder = AudioAttributes.Builder()
                attrsBuilder.setUsage(AudioAttributes.USAGE_MEDIA)
                attrsBuilder.setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                builder.setAudioAttributes(attrsBuilder.build())
            }
            // Attaching the listener here routes later focus changes into onAudioFocusChange.
            focusChangeListener?.let { builder.setOnAudioFocusChangeListener(it) }
            audioFocusRequest = builder.build()
            // If the request were null, the let yields null, and comparing that to the grant code
            // gives false.
            audioFocusRequest?.let { audioManager.requestAudioFocus(it) } == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        } else {
            // API < 26 fallback
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        }
        Logger.logDebug("Audio focus granted: $granted")
        return granted
    }

    /**
     * On API 26 and above, the stored request object must be passed back to release the same
     * focus. Older versions release by listener instead. With nothing stored, the call only clears
     * the listener.
     */
    fun abandonAudioFocus() {
        val audioManager = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest!!)
                audioFocusRequest = null
        } else if (focusChangeListener != null) {
            audioManager.abandonAudioFocus(focusChangeListener)
        }
        focusChangeListener = null
    }

    interface AudioFocusCallback {
        fun onFocusGained()
        fun onFocusLost()
    }
}
