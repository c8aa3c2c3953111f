/*
 * Reads and writes TranslationResponse as a JSON object with the fields "data" and "status".
 * fromJson matches each name against options by index and hands the value to the matching delegate
 * adapter. Unknown names are skipped together with their values, and fields that never appear stay
 * null. toJson always writes both fields, nulls included, and rejects a null response outright.
 */
package com.melsania.stringstorelib.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TranslationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationResponse>() {
    /**
     * The order here fixes the indexes 0 and 1 that fromJson's when branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "status")

    /**
     * The delegate for the nested map is built from MutableMap parameterized types, with String
     * keys and inner String-to-String maps.
     */
    private val nullableMapOfStringMapOfStringStringAdapter: JsonAdapter<Map<String, Map<String, String>?>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.javaObjectType, String::class.javaObjectType, Types.newParameterizedType(MutableMap::class.javaObjectType, String::class.javaObjectType, String::class.javaObjectType)),
            emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = AdapterFactory.create(moshi, String::class.java,
        "status")

    override fun toString(): String = "GeneratedJsonAdapter(TranslationResponse)"

    override fun fromJson(reader: JsonReader): TranslationResponse {
        var data: Map<String, Map<String, String>?>? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not in options.
            when (reader.selectName(options)) {
                // If "data" repeats, each read overwrites the previous one, so the last occurrence
                // wins.
                0 -> data = nullableMapOfStringMapOfStringStringAdapter.fromJson(reader)
                1 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be skipped so that the reader is positioned
                    // at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslationResponse(data, status)
    }

    override fun toJson(writer: JsonWriter, value: TranslationResponse?) {
        if (value == null) {
            // Only a nullSafe wrapper lets a null top-level value be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMapOfStringMapOfStringStringAdapter.toJson(writer, value.data)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
