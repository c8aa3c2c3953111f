/*
 * Callback that receives a loaded child manifest's content as one String.
 */
package com.melsania.player.core.exo.parser

interface HlsChildManifestListener {
    fun onChildManifestLoaded(data: String)
}
