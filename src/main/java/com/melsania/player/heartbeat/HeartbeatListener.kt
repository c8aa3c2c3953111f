/*
 * Callback that receives the properties of each heartbeat a sink delivers.
 */
package com.melsania.player.heartbeat

import com.norbelor.media.internal.obf.heartbeat.HeartbeatProperties

internal interface HeartbeatListener {
    fun onHeartbeat(heartbeatProperties: HeartbeatProperties)
}
