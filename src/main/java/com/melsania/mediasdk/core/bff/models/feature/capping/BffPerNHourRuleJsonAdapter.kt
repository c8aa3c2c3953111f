/*
 * Converts BffPerNHourRule to and from a JSON object keyed hour_frequency and hour_max_cap_count.
 * fromJson scans the keys once, fills two nullable locals by option index, and skips anything
 * unrecognised. It constructs the rule only after endObject, so either key order is accepted.
 * toJson emits the same two keys in a fixed order, so its output round-trips through fromJson. The
 * single intAdapter, taken from Moshi at construction, handles both fields in both directions.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffPerNHourRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BffPerNHourRule>() {
  /**
   * The position in this list is the index selectName reports: 0 means hour_frequency and 1 means
   * hour_max_cap_count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hour_frequency", "hour_max_cap_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "frequency")

  public override fun toString(): String = "GeneratedJsonAdapter(BffPerNHourRule)"

  public override fun fromJson(reader: JsonReader): BffPerNHourRule {
    var frequency: Int? = null
    var maxCapCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from intAdapter fails immediately with both the Kotlin name and the JSON key in
          // the message, instead of surfacing later as a missing property.
          frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "hour_frequency",
              reader)
        }
        1 -> {
          maxCapCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCapCount",
              "hour_max_cap_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }

    }
    reader.endObject()
    // A key that never appeared is still null here and throws. For example, {"hour_frequency":3}
    // fails on maxCapCount, while {"hour_max_cap_count":10,"hour_frequency":3} gives frequency 3
    // and maxCapCount 10.
    return BffPerNHourRule(
        frequency = frequency ?: throw Util.missingProperty("frequency", "hour_frequency", reader),
        maxCapCount = maxCapCount ?: throw Util.missingProperty("maxCapCount", "hour_max_cap_count",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BffPerNHourRule?) {
    // Writing requires a non-null value; wrap with nullSafe() to emit JSON null instead.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("hour_frequency")
    intAdapter.toJson(writer, value_.frequency)
    writer.name("hour_max_cap_count")
    intAdapter.toJson(writer, value_.maxCapCount)
    writer.endObject()
  }
}
