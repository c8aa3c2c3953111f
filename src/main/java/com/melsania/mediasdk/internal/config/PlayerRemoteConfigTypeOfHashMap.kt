/*
 * Gson type token that keeps the HashMap<String, String> key and value types at runtime.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class PlayerRemoteConfigTypeOfHashMap : TypeToken<HashMap<String, String>>()
