package com.melsania.player.core.exo

/**
 * Holds only the nested ErrorListener marker and declares no members itself.
 */
interface PlaybackEventDelegate {

  /**
   * Marker interface for playback error listeners.
   */
  interface ErrorListener
}
