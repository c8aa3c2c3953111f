/*
 * Declares an empty delegate interface holding a nested, member-less ErrorListener interface.
 */
package com.melsania.media3.player.core.exo

interface PlaybackEventDelegate {

    interface ErrorListener
}
