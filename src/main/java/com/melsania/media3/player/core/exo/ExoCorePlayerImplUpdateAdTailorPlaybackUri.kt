/*
 * Singleton Uri callback that discards each updated playback Uri it receives.
 */
package com.melsania.media3.player.core.exo

import android.net.Uri

internal object ExoCorePlayerImplUpdateAdTailorPlaybackUri : Function1<Uri, Unit> {
    override fun invoke(updatedPlaybackUri: Uri) {
        // No-op callback.
    }
}
