/*
 * Reusable Gson type token for a string-keyed map of nullable values.
 */
package com.melsania.configlib.impl.components

import com.google.gson.reflect.TypeToken

internal class RemoteConfigResponseTypeToken :
    TypeToken<Map<String, Any?>>()
