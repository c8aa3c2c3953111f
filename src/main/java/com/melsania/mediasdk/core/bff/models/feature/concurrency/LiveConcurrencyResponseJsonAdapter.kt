/*
 * Reads and writes LiveConcurrencyResponse as a JSON object with Moshi. fromJson loops over keys,
 * keeps values in nullable locals and builds the response after the object closes, throwing on any
 * null or missing field. The nested concurrency object is handed to the BffLiveConcurrency
 * adapter, so its own field errors surface from inside this call. toJson writes code, concurrency
 * and msg in that order.
 */
package com.melsania.mediasdk.core.bff.models.feature.concurrency

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LiveConcurrencyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LiveConcurrencyResponse>() {
    /**
     * Indices 0, 1 and 2 of these names are the branch numbers used in fromJson; the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "concurrency", "msg")

    private val intAdapter: JsonAdapter<Int> = AdapterFactory.adapter(moshi, Int::class.java, "code")

    /**
     * Nested adapter taken from the same Moshi instance, so the concurrency object follows the
     * BffLiveConcurrency rules.
     */
    private val bffLiveConcurrencyAdapter: JsonAdapter<BffLiveConcurrency> =
            AdapterFactory.adapter(moshi, BffLiveConcurrency::class.java, "concurrency")

    private val stringAdapter: JsonAdapter<String> = AdapterFactory.adapter(moshi, String::class.java, "msg")

    public override fun toString(): String = "GeneratedJsonAdapter(${"LiveConcurrencyResponse"})"

    public override fun fromJson(reader: JsonReader): LiveConcurrencyResponse {
        var code: Int? = null
        var concurrency: BffLiveConcurrency? = null
        var msg: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, in {"code":0,"extra":1,"concurrency":{...},"msg":"ok"}, "extra" yields
            // -1 and is skipped, while the other keys yield 0, 1 and 2.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)

                }
                1 -> {
                    // The whole nested object is consumed here, and a JSON null in its place
                    // throws rather than leaving the field empty.
                    concurrency = bffLiveConcurrencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("concurrency",
                        "concurrency", reader)

                }
                2 -> {
                    msg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msg", "msg", reader)

                }
            }
        }
        // Missing keys are reported only after the object closes, checked in the order code,
        // concurrency, msg.
        reader.endObject()
        return LiveConcurrencyResponse(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            concurrency = concurrency ?: throw Util.missingProperty("concurrency", "concurrency", reader),
            msg = msg ?: throw Util.missingProperty("msg", "msg", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LiveConcurrencyResponse?) {
        // A null response is rejected; writing a JSON null needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("concurrency")
        // The nested record is written through its own adapter, which always emits all four of its
        // keys.
        bffLiveConcurrencyAdapter.toJson(writer, value_.concurrency)
        writer.name("msg")
        stringAdapter.toJson(writer, value_.msg)
        writer.endObject()
    }
}
