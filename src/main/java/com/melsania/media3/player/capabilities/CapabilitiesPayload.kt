/*
 * Empty public interface that declares no members for implementers to provide.
 */
package com.melsania.media3.player.capabilities

interface CapabilitiesPayload
