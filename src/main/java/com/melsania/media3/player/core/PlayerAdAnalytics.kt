/*
 * Member-less interface whose only content is an empty nested AdPlayError type.
 */
package com.melsania.media3.player.core

internal interface PlayerAdAnalytics {
    interface AdPlayError
}
