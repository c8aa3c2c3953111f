/*
 * Gson type token that keeps the HashSet<String> type at runtime despite erasure.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class CapabilitiesRemoteConfigTypeOfHashSet : TypeToken<HashSet<String>>()
