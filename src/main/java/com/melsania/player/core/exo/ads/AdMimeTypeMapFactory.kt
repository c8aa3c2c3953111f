/*
 * A singleton supplier that creates a new, empty mutable map from strings to ad MIME types each
 * time it is invoked.
 */
package com.melsania.player.core.exo.ads

import com.norbelor.media.internal.obf.adbreak.AdMimeType

internal object AdMimeTypeMapFactory: () -> HashMap<String, AdMimeType> {
    override fun invoke(): HashMap<String, AdMimeType> {
        return HashMap<String, AdMimeType>()
    }
}
