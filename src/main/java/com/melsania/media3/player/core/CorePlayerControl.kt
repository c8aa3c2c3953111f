/*
 * Member-less marker interface that CorePlayer folds into its combined contract.
 */
package com.melsania.media3.player.core

internal interface CorePlayerControl
