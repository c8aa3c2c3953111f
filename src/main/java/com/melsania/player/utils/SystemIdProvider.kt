/*
 * Function object that reads the MediaDrm's systemId property string on each invocation.
 */
package com.melsania.player.utils

import android.media.MediaDrm

internal class SystemIdProvider(private val receiver: MediaDrm) : () -> String {

    override fun invoke(): String = receiver.getPropertyString("systemId")
}
