/*
 * Marker interface for heartbeat data sinks that declares no members.
 */
package com.melsania.player.heartbeat

internal interface HeartbeatDataSink
