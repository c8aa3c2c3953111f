/*
 * Gson type token that keeps the Set<String> element type at runtime despite erasure.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class PlayerRemoteConfigTypeOfSet : TypeToken<Set<String>>()
