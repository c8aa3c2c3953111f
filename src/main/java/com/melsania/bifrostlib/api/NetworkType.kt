/*
 * Exposes network types as a public enum whose constants each map, through the internal
 * networkType property, to an EventNetworkType value, so code outside this module sees only the
 * enum names.
 */
package com.melsania.bifrostlib.api

import com.norbelor.media.internal.obf.event.EventNetworkType

enum class NetworkType {
  NETWORK_TYPE_UNSPECIFIED {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_UNSPECIFIED
  },
  NETWORK_TYPE_OFFLINE {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_OFFLINE
  },
  NETWORK_TYPE_2G {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_2G
  },
  NETWORK_TYPE_3G {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_3G
  },
  NETWORK_TYPE_4G {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_4G
  },
  NETWORK_TYPE_5G {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_5G
  },
  NETWORK_TYPE_WIFI {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_WIFI
  },
  /**
   * UNRECOGNIZED has no event value of its own and maps to NETWORK_TYPE_UNSPECIFIED, so two
   * constants produce the same event value.
   */
  UNRECOGNIZED {
    override val networkType: EventNetworkType
      get() = EventNetworkType.NETWORK_TYPE_UNSPECIFIED
  }, ;

  /**
   * Abstract, so every constant must give its own mapping; a new constant without an override does
   * not compile.
   */
  internal abstract val networkType: EventNetworkType
}
