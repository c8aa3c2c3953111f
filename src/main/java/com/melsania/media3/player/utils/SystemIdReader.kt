/*
 * Reads the MediaDrm "systemId" property as a string each time it is invoked.
 */
package com.melsania.media3.player.utils

import android.media.MediaDrm

internal class SystemIdReader(
    private val widevineKeyDrm: MediaDrm
) : () -> String {

    override fun invoke(): String {
        return widevineKeyDrm.getPropertyString("systemId")
    }
}
