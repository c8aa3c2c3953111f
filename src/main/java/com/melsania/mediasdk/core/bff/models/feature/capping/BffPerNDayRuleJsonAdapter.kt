/*
 * Converts BffPerNDayRule to and from a JSON object keyed day_frequency and day_max_cap_count.
 * fromJson reads the object in one pass, matches each key to an index through options, and keeps
 * each Int in a nullable local. It builds the rule only after the object closes, so key order does
 * not matter and unknown keys are ignored. toJson writes both keys in a fixed order that fromJson
 * reads back.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffPerNDayRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BffPerNDayRule>() {
  /**
   * selectName returns an index into this list, so 0 is day_frequency and 1 is day_max_cap_count;
   * reordering the strings means swapping the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("day_frequency", "day_max_cap_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "frequency")

  public override fun toString(): String = "GeneratedJsonAdapter(BffPerNDayRule)"

  public override fun fromJson(reader: JsonReader): BffPerNDayRule {
    var frequency: Int? = null
    var maxCapCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency", "day_frequency",
              reader)
        }
        1 -> {
          maxCapCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCapCount",
              "day_max_cap_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue also discards nested objects or arrays, so an extra key of any shape is
          // tolerated.
          reader.skipValue()
        }
      }

    }
    reader.endObject()
    // If a key appears twice, its last value wins; if a key is absent, Util.missingProperty
    // throws. For example, {"day_max_cap_count":5,"x":1,"day_frequency":2} yields frequency 2 and
    // maxCapCount 5.
    return BffPerNDayRule(
        frequency = frequency ?: throw Util.missingProperty("frequency", "day_frequency", reader),
        maxCapCount = maxCapCount ?: throw Util.missingProperty("maxCapCount", "day_max_cap_count",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BffPerNDayRule?) {
    // A null rule is rejected here rather than written as JSON null; nullable callers go through
    // nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("day_frequency")
    intAdapter.toJson(writer, value_.frequency)
    writer.name("day_max_cap_count")
    intAdapter.toJson(writer, value_.maxCapCount)
    writer.endObject()
  }
}
