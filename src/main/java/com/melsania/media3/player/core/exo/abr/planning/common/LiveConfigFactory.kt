/*
 * Each call builds a new AbrConfig from fifteen fixed positional arguments; their meaning comes
 * from the AbrConfig constructor's parameter order.
 */
package com.melsania.media3.player.core.exo.abr.planning.common

import com.norbelor.media.internal.obf.abr.AbrConfig

internal val LiveConfigFactory: () -> AbrConfig = {
    AbrConfig(
        1.0,
        10,
        5,
        45000000L,
        60000000L,
        45000000L,
        50000000L,
        0.1,
        4000000L,
        0.5,
        20000000L,
        120000000L,
        90000000L,
        15000000L,
        30000000L
    )
}
