/*
 * Namespace for the empty AdPlayError interface; neither one declares any members.
 */
package com.melsania.player.core

interface PlayerAdAnalytics {
    interface AdPlayError {
    }
}
