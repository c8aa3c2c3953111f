package com.norbelor.media.internal.obf.config

/** Track settings of the player. */
class TrackConfig
