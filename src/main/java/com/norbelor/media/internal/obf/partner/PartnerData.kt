package com.norbelor.media.internal.obf.partner

/** The partner's own tags on a media item. */
data class PartnerData(val tags: List<String>)
