package com.norbelor.media.internal.obf.preload

/** A preload request that a [com.melsania.mediasdk.core.bff.models.common.PreloadActionHandler] handles. */
interface PreloadAction
