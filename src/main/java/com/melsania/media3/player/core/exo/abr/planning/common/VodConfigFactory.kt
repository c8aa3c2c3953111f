/*
 * Builds a new AbrConfig on each call, with the same argument shape as LiveConfigFactory, but
 * every one of the fifteen values differs.
 */
package com.melsania.media3.player.core.exo.abr.planning.common

import com.norbelor.media.internal.obf.abr.AbrConfig

internal val VodConfigFactory: () -> AbrConfig = {
    AbrConfig(
        0.6,
        5,
        3,
        60000000L,
        120000000L,
        30000000L,
        60000000L,
        0.01,
        10000000L,
        0.8,
        60000000L,
        180000000L,
        120000000L,
        10000000L,
        20000000L
    )
}
