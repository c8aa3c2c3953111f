/*
 * Moshi adapter for BffPerLifeTimeRule using the life_time_frequency and life_time_max_cap_count
 * keys. fromJson reads the keys in any order, skips unknown keys and sends each matched value
 * through one Int adapter. It fails if a matched value is null or if either key is absent at the
 * end. toJson writes both fields in a fixed order.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BffPerLifeTimeRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BffPerLifeTimeRule>() {
    /**
     * The position of each name decides the branch in fromJson: 0 is frequency and 1 is max cap
     * count.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("life_time_frequency", "life_time_max_cap_count")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet<Annotation>(), "frequency")
    override fun fromJson(reader: JsonReader): BffPerLifeTimeRule {
        reader.beginObject()
        var frequency: Int? = null
        var maxCapCount: Int? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order because each is dispatched by its table index, not by
            // its position in the object.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the same key appears twice, the last value wins. A JSON null throws
                // unexpectedNull naming both the property and the JSON key.
                0 -> frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "frequency", "life_time_frequency", reader)
                1 -> maxCapCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "maxCapCount", "life_time_max_cap_count", reader)
            }
        }
        reader.endObject()
        // For example, {"life_time_max_cap_count":5} with no frequency throws missingProperty for
        // frequency after endObject.
        return BffPerLifeTimeRule(
            frequency = frequency ?: throw Util.missingProperty("frequency", "life_time_frequency", reader),
            maxCapCount = maxCapCount
                ?: throw Util.missingProperty("maxCapCount", "life_time_max_cap_count", reader)
        )
    }

    /**
     * Throws for a null rule; wrap the adapter with nullSafe() to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BffPerLifeTimeRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("life_time_frequency")
        intAdapter.toJson(writer, value_.frequency)
        writer.name("life_time_max_cap_count")
        intAdapter.toJson(writer, value_.maxCapCount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BffPerLifeTimeRule)"
}
