/*
 * Gson type token that keeps the List<String> element type at runtime despite erasure.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class AbConfigRemoteConfigTypeOfList : TypeToken<List<String>>()
