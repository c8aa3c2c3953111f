/*
 * Gson type token that keeps the Set<Int> element type at runtime despite erasure.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class PlaybackRetryRemoteConfigTypeOfIntSet : TypeToken<Set<Int>>()
