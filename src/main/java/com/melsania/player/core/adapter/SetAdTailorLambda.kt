/*
 * Adapts an AdTailor to a (Uri) -> Unit function that passes each URL to updateUrl.
 */
package com.melsania.player.core.adapter

import android.net.Uri

import com.norbelor.media.internal.obf.ads.AdTailor

internal class SetAdTailorLambda(
    private val adTailor: AdTailor

) : Function1<Uri, Unit> {

    override fun invoke(url: Uri) { adTailor.updateUrl(url) }
}
