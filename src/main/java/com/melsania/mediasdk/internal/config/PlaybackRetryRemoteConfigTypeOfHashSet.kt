/*
 * Gson type token for Set<String>, despite the HashSet in its name.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class PlaybackRetryRemoteConfigTypeOfHashSet : TypeToken<Set<String>>()
