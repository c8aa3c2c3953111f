/*
 * Reads and writes BffLiveConcurrency as a JSON object with Moshi. fromJson walks the object key
 * by key, matches each name against options, keeps each value in a nullable local, and only builds
 * the model after the object closes. A missing or null field throws, while unknown keys are
 * skipped. toJson writes all four fields in a fixed order and refuses a null value.
 */
package com.melsania.mediasdk.core.bff.models.feature.concurrency

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BffLiveConcurrencyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BffLiveConcurrency>() {
    /**
     * The position of each name here is the branch number used in fromJson, so reordering this
     * list without changing the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content_id",
            "timestamp", "concurrency", "views")

    /**
     * This single String adapter is shared by content_id, concurrency and views.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.adapter(moshi, String::class.java, "content_id")

    private val longAdapter: JsonAdapter<Long> = AdapterFactory.adapter(moshi, Long::class.java, "timestamp")

    public override fun toString(): String = "GeneratedJsonAdapter(${"BffLiveConcurrency"})"

    public override fun fromJson(reader: JsonReader): BffLiveConcurrency {
        var content_id: String? = null
        var timestamp: Long? = null
        var concurrency: String? = null
        var views: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matched key's index in options or -1 when no name matches; for
            // example "timestamp" gives 1 and "views" gives 3.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // unexpected keys do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws at once; if the key appears twice, the later
                    // value replaces the earlier one.
                    content_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content_id", "content_id", reader)

                }
                1 -> {
                    timestamp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                }
                2 -> {
                    concurrency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("concurrency", "concurrency", reader)

                }
                3 -> {
                    views = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("views", "views", reader)

                }
            }
        }
        // Absence is only detected after the whole object is consumed, and the fields are checked
        // in declaration order, so the first missing one names the error.
        reader.endObject()
        return BffLiveConcurrency(
            content_id = content_id ?: throw Util.missingProperty("content_id", "content_id", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            concurrency = concurrency ?: throw Util.missingProperty("concurrency", "concurrency", reader),
            views = views ?: throw Util.missingProperty("views", "views", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BffLiveConcurrency?) {
        // Null cannot be written directly; a caller that needs a JSON null must wrap this adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always carries all four keys in the options order.
        writer.beginObject()
        writer.name("content_id")
        stringAdapter.toJson(writer, value_.content_id)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("concurrency")
        stringAdapter.toJson(writer, value_.concurrency)
        writer.name("views")
        stringAdapter.toJson(writer, value_.views)
        writer.endObject()
    }
}
