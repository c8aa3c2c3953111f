/*
 * Polls a MediaPlayer or SimpleExoPlayer once a second and writes the current position into a
 * shared ref. It then asks the view's ad controller whether an xray ad with items exists at that
 * time. A shared boolean ref holds the shopping state, so the listener fires only when that state
 * flips. The runnable reposts itself on the handler and ends its own loop when given any other
 * player type.
 */
package com.galsavik.jioads.adinterfaces

import android.media.MediaPlayer
import android.os.Handler

import com.google.android.exoplayer2.SimpleExoPlayer
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.xrayview.OnShoppingIconStateChangeListener

import kotlin.jvm.internal.Ref

class PlaybackPositionPoller(private val position: Ref.LongRef,
  private val player: Any, private val handler: Handler, private val view: JioAdView, private val shoppingActive: Ref.BooleanRef, private val listener: OnShoppingIconStateChangeListener) : Runnable {

  override fun run() {
    val currentPosition: Long
    var isShop = false
    when (player) {
      is MediaPlayer -> {
        currentPosition = player.currentPosition.toLong()
      }
      is SimpleExoPlayer -> {
        currentPosition = player.currentPosition
      }
      else -> {
        Logger.log("Please pass only mediaPlayer or exoplayer object")
        // Removing pending posts and returning before postDelayed stops the polling loop.
        handler.removeCallbacks(this)
        return
      }
    }

    position.element = currentPosition
    val currTimestamp = position.element

    // At position 0 the lookup is skipped and isShop stays false, so an active shopping state is
    // switched off.
    if (currTimestamp > 0)
        // A null controller, ad or item list counts as having no items.
        isShop = view.adController?.getXrayAdAtTime(currTimestamp)?.getItems().let { it != null && it.length() > 0 }
    if (isShop) {
      if (!shoppingActive.element) {
        // Trigger only when the state changes
        listener.onShoppingStateChanged(true)
        shoppingActive.element = true
      }
    } else {
      if (shoppingActive.element) {
        // Trigger only when the state changes
        listener.onShoppingStateChanged(false)
        shoppingActive.element = false
      }
    }

    handler.postDelayed(this, 1000) // Poll every 1 second
  }
  }
