/*
 * Captures the generic type List<String> so Gson can deserialize string lists.
 */
package com.melsania.mediasdk.analytics.impl

import com.google.gson.reflect.TypeToken

internal class StringListTypeToken : TypeToken<List<String>>()
