/*
 * Describes picture-in-picture state as a player type plus a player status, each an enum whose
 * constants map through an internal property to the matching EventPlayerType or EventPlayerStatus
 * value.
 */
package com.melsania.bifrostlib.api

import androidx.annotation.Keep

import com.norbelor.media.internal.obf.event.EventPlayerStatus
import com.norbelor.media.internal.obf.event.EventPlayerType

@Keep
data class PipInfo(
  val playerType: PlayerType = PlayerType.UNSPECIFIED,
  val playerStatus: PlayerStatus = PlayerStatus.UNSPECIFIED,
) {
  /**
   * Each of the four constants maps one to one onto the PLAYER_TYPE_ value of the same name.
   */
  enum class PlayerType {
    UNSPECIFIED {
      override val playerType: EventPlayerType
        get() = EventPlayerType.PLAYER_TYPE_UNSPECIFIED
    },
    IN_APP_PIP {
      override val playerType: EventPlayerType
        get() = EventPlayerType.PLAYER_TYPE_IN_APP_PIP
    },
    NORMAL {
      override val playerType: EventPlayerType
        get() = EventPlayerType.PLAYER_TYPE_NORMAL
    },
    NOT_ACTIVE {
      override val playerType: EventPlayerType
        get() = EventPlayerType.PLAYER_TYPE_NOT_ACTIVE
    }, ;

    /**
     * Internal, so the event mapping stays inside this module while the constants are public.
     */
    internal abstract val playerType: EventPlayerType
  }

  /**
   * Each constant maps onto the PLAYER_STATUS_ value of the same name, with UNSPECIFIED as the
   * default.
   */
  enum class PlayerStatus {
    UNSPECIFIED {
      override val playerStatus: EventPlayerStatus
        get() = EventPlayerStatus.PLAYER_STATUS_UNSPECIFIED
    },
    STREAMING {
      override val playerStatus: EventPlayerStatus
        get() = EventPlayerStatus.PLAYER_STATUS_STREAMING
    },
    LOADING {
      override val playerStatus: EventPlayerStatus
        get() = EventPlayerStatus.PLAYER_STATUS_LOADING
    },
    PAUSED {
      override val playerStatus: EventPlayerStatus
        get() = EventPlayerStatus.PLAYER_STATUS_PAUSED
    }, ;

    internal abstract val playerStatus: EventPlayerStatus
  }
}
