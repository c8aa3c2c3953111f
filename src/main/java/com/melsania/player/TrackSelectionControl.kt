/*
 * Empty marker interface with no members; Player extends it alongside other capabilities.
 */
package com.melsania.player

internal interface TrackSelectionControl
