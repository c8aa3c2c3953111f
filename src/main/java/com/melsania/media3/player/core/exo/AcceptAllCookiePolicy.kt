package com.melsania.media3.player.core.exo

import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI

/** Lets the player's cookie store keep every cookie the media servers set. */
class AcceptAllCookiePolicy : CookiePolicy {
    override fun shouldAccept(uri: URI?, cookie: HttpCookie?): Boolean = true
}
