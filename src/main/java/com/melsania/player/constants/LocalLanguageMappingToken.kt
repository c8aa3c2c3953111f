/*
 * Gson TypeToken keeping HashMap<String, String> generics for JSON deserialization.
 */
package com.melsania.player.constants

import com.google.gson.reflect.TypeToken

import java.util.HashMap

class LocalLanguageMappingToken : TypeToken<HashMap<String, String>>()
