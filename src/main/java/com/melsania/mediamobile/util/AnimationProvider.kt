/*
 * Chooses the raw animation resource for the lock-controls toggle based on the current locked
 * state.
 */
package com.melsania.mediamobile.util

import androidx.annotation.RawRes
import com.melsania.mediasdk.mobile.fused.R

internal object AnimationProvider {

    @RawRes
    fun getLockControlsRes(isLocked: Boolean): Int {
        // Locked plays the lock-to-unlock transition, and unlocked plays the reverse.
        return if (isLocked) {
            R.raw.lock_to_unlock
        } else {
            R.raw.unlock_to_lock
        }
    }
}
