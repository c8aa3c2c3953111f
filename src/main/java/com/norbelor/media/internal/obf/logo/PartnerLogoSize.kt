package com.norbelor.media.internal.obf.logo

/** The partner logo's size in dp; 0 takes the default size. */
data class PartnerLogoSize(val width: Int, val height: Int)
