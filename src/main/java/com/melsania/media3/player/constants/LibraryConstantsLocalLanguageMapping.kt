/*
 * Gson TypeToken capturing HashMap<String, String> so the generic type survives erasure during
 * deserialization.
 */
package com.melsania.media3.player.constants

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class LibraryConstantsLocalLanguageMapping : TypeToken<HashMap<String, String>>()
