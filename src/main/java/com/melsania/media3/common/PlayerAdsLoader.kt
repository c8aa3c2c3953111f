/*
 * Declares an interface with no members, so it adds no behaviour.
 */
package com.melsania.media3.common

interface PlayerAdsLoader
