/*
 * Client event kinds; names match the EventType integer constants, plus INVALID.
 */
package com.melsania.bifrostlib.api

enum class ClientEventType {
    TRACK,
    IDENTIFY,
    HEARTBEAT,
    STAGGERED,
    INVALID
}
