/*
 * Internal callback that receives the text of a child HLS manifest.
 */
package com.melsania.media3.player.core.exo.parser

internal interface HlsChildManifestListener{
    fun onChildManifest(hlsString: String)
}
