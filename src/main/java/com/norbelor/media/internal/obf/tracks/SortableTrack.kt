package com.norbelor.media.internal.obf.tracks

/** A track as the Media3 sorting keys read it: its selection flags and name. */
class SortableTrack(private val flags: Int, private val name: String) {
    fun flags(): Int = flags

    fun name(): String = name
}
