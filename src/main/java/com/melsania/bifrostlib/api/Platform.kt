/*
 * Names the host platform, and each constant maps through the internal platform property to an
 * EventPlatform value.
 */
package com.melsania.bifrostlib.api

import com.norbelor.media.internal.obf.event.EventPlatform

enum class Platform {
  UNSPECIFIED {
    override val platform: EventPlatform
      get() = EventPlatform.PLATFORM_UNSPECIFIED
  },
  /**
   * MOBILE maps to PLATFORM_ANDROID and TV to PLATFORM_ANDROID_TV, so the names differ from the
   * event values.
   */
  MOBILE {
    override val platform: EventPlatform
      get() = EventPlatform.PLATFORM_ANDROID
  },
  TV {
    override val platform: EventPlatform
      get() = EventPlatform.PLATFORM_ANDROID_TV
  },
  FIRE_TV {
    override val platform: EventPlatform
      get() = EventPlatform.PLATFORM_FIRE_TV
  }, ;

  internal abstract val platform: EventPlatform
}
