/*
 * Marker interface with no members, which CorePlayerListener extends.
 */
package com.melsania.player.core.listeners

interface PlayerAdStateListener
