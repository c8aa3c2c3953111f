package com.melsania.mediamobile.overlay

/** The portrait settings sheet is portrait-only — dismiss if the configuration leaves portrait while open. */
private fun dismissWhenHidden(isPortrait: Boolean, visible: Boolean, onDismiss: () -> Unit) {
    // onDismiss is called only while visible and not in portrait; otherwise nothing happens.
    if (!isPortrait && visible) onDismiss()
}
