package com.norbelor.media.internal.obf.event

/** Told each event of the player (CoreStateChangeListener.addEventListener). */
fun interface EventListener {
    fun invoke(event: Any)
}
