/*
 * Combines the five capability interfaces into one internal Player type.
 */
package com.melsania.player

import com.melsania.player.core.MuxTracking

internal interface Player :
    ContentPlayer,
    TrackSelectionControl,
    PlayerControl,
    AdPlayer,
    MuxTracking
