/*
 * Empty marker interface; CorePlayer inherits it without gaining any members.
 */
package com.melsania.player.core

interface MuxTracking {
}
