/*
 * Gson type token that keeps the List<Float> element type at runtime despite erasure.
 */
package com.melsania.mediasdk.internal.config

import com.google.gson.reflect.TypeToken

class AbrRemoteConfigTypeOfFloatList : TypeToken<List<Float>>()
