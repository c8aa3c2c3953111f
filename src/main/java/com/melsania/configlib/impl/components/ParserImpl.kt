/*
 * Uses an injected Gson to turn JSON into maps and error objects. Default configs are read from a
 * stream into a string-keyed map, and any failure there gives an empty map. Error response bodies
 * are parsed into RemoteConfigError, and a null body or a JSON parse failure gives an error that
 * carries only a message.
 */
package com.melsania.configlib.impl.components

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melsania.configlib.impl.data.models.RemoteConfigError
import com.melsania.configlib.impl.utils.logError

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader

import javax.inject.Inject

import kotlin.io.readText

import okhttp3.ResponseBody

internal class ParserImpl @Inject constructor(private val gson: Gson) : Parser {

    companion object {
        private const val TAG = "Parser"
    }

    // Reads the default configs from the given stream.
    override fun readDefaultConfigs(stream: InputStream): Map<String, Any?> {
        // runCatching catches any throwable from reading or parsing, such as malformed JSON. It is
        // logged and replaced by an empty map, so this method does not throw.
        return runCatching {
            // The anonymous TypeToken subclass keeps the generic Map type at runtime, so Gson
            // knows what to build.
            val type = object : TypeToken<Map<String, Any?>>() {}.type
            // use closes the reader, and with it the given stream, once the whole text has been
            // read.
            val jsonString = stream.bufferedReader().use { it.readText() }
            val configs: Map<String, Any?> = gson.fromJson(jsonString, type)
            configs
        }.onFailure {
            logError(TAG, it.message ?: "failed to read the default configs")
        }.getOrDefault(emptyMap())
    }

    override fun constructRemoteConfigError(body: ResponseBody?): RemoteConfigError {
        // A missing body yields an error with a fixed message and no parsing.
        if (body == null) {
            return RemoteConfigError(message = "error response-body is null")
        }
        return try {
            // Parses straight from the body's character stream. Only JsonParseException is caught,
            // so other exceptions propagate to the caller.
            gson.fromJson(body.charStream(), RemoteConfigError::class.java)
        } catch (e: JsonParseException) {
            logError(TAG, e.message ?: "failed to parse the remote config error response = ${body.string()}")
            RemoteConfigError(message = e.message)
        }
    }
}
