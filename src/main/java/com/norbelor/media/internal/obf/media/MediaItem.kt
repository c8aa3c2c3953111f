package com.norbelor.media.internal.obf.media

import com.norbelor.media.internal.obf.partner.PartnerData

/** An item for the player: the asset and the partner's data. */
data class MediaItem(val asset: MediaAsset, val partnerData: PartnerData)
