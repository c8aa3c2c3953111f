/*
 * Gson type token that captures HashMap<String, String> for parsing string-keyed maps.
 */
package com.melsania.player.heartbeat.downloads

import com.google.gson.reflect.TypeToken

internal class SessionStoreMapTypeToken : TypeToken<HashMap<String, String>>()
