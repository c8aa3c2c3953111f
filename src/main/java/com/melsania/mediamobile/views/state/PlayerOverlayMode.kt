/*
 * Names the one overlay open at a time, with None meaning no overlay.
 */
package com.melsania.mediamobile.views.state

enum class PlayerOverlayMode {
    None,
    Quality,
    Sfn
}
