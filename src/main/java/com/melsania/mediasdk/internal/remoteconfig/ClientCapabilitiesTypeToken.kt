/*
 * Carries the full Map<String, List<String>> type past erasure for Gson deserialization.
 */
package com.melsania.mediasdk.internal.remoteconfig

import com.google.gson.reflect.TypeToken

class ClientCapabilitiesTypeToken : TypeToken<Map<String, List<String>>>()
