/*
 * Enumerates the two player orientations: portrait and landscape.
 */
package com.melsania.mediamobile.api

enum class PlayerOrientation {
    PORTRAIT,
    LANDSCAPE,
}
