/*
 * A singleton supplier whose invocation always returns one fixed string constant.
 */
package com.melsania.player.core.exo.ads

internal object CreateLazyMidrollGroupsName: () -> String {
    override fun invoke() = "createAdPlaybackStateWithLazyMidrollGroups"
}
