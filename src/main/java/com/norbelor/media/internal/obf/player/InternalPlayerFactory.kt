package com.norbelor.media.internal.obf.player

import android.content.Context
import com.melsania.mediasdk.internal.InternalPlayerImpl
import com.melsania.mediasdk.internal.MobilePlayer
import com.norbelor.media.internal.obf.options.CoreOptions

/** Makes the SDK's core player for a partner and starts its configuration. */
object InternalPlayerFactory {
    fun create(context: Context, partnerId: String, partnerToken: String, options: CoreOptions?): MobilePlayer =
        InternalPlayerImpl(context, partnerId, partnerToken, options).also { it.initialize() }
}
