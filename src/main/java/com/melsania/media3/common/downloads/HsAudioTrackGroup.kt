/*
 * Declares an interface with no members, giving implementers only a shared type.
 */
package com.melsania.media3.common.downloads

interface HsAudioTrackGroup
