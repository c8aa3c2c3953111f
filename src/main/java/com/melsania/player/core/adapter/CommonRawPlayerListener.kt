/*
 * Declares an empty listener interface that has no members to implement.
 */
package com.melsania.player.core.adapter

public interface CommonRawPlayerListener
