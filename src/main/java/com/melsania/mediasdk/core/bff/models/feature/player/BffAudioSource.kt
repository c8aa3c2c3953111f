/*
 * Where a player's audio comes from, with UNKNOWN as the fallback for unrecognised values.
 */
package com.melsania.mediasdk.core.bff.models.feature.player

enum class BffAudioSource {
	UNKNOWN,
	MANIFEST,
	BACKEND
}
