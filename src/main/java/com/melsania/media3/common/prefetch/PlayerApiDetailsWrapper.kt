/*
 * Declares an interface with no members, giving implementers only a common type.
 */
package com.melsania.media3.common.prefetch

interface PlayerApiDetailsWrapper
