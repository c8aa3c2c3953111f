package com.norbelor.media.internal.obf.logo

/** The partner logo's offset from its corner, in dp. */
data class LogoOffset(val horizontal: Int, val vertical: Int)
