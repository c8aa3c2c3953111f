/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package com.melsania.player.core

interface PlayerAdLoaderProvider {
}
