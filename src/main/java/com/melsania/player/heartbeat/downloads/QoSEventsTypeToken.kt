/*
 * Gson type token that captures the generic type List<Any> for deserialization.
 */
package com.melsania.player.heartbeat.downloads

import com.google.gson.reflect.TypeToken

internal class QoSEventsTypeToken : TypeToken<List<Any>>()
