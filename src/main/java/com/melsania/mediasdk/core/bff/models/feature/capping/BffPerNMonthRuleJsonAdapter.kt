/*
 * Converts BffPerNMonthRule to and from a JSON object keyed month_frequency and
 * month_max_cap_count. fromJson loops over the object's names, stores each recognised Int in a
 * nullable local by its options index, and skips the rest. Only after the closing brace does it
 * require both values and build the rule. toJson writes the two keys in a fixed order, producing
 * JSON that fromJson accepts. One intAdapter from Moshi serves both fields for reading and
 * writing.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffPerNMonthRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BffPerNMonthRule>() {
  /**
   * The list order is the contract with the when below: index 0 is month_frequency and index 1 is
   * month_max_cap_count.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("month_frequency", "month_max_cap_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "frequency")

  public override fun toString(): String = "GeneratedJsonAdapter(BffPerNMonthRule)"

  public override fun fromJson(reader: JsonReader): BffPerNMonthRule {
    var frequency: Int? = null
    var maxCapCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
              "month_frequency", reader)
        }
        1 -> {
          maxCapCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCapCount",
              "month_max_cap_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, so newer payload fields do
          // not break parsing.
          reader.skipValue()
        }
      }

    }
    reader.endObject()
    // Each field is checked separately, and a duplicate key keeps its last value. For example,
    // {"month_frequency":1,"month_max_cap_count":4,"month_frequency":2} yields frequency 2 and
    // maxCapCount 4.
    return BffPerNMonthRule(
        frequency = frequency ?: throw Util.missingProperty("frequency", "month_frequency", reader),
        maxCapCount = maxCapCount ?: throw Util.missingProperty("maxCapCount",
        "month_max_cap_count", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BffPerNMonthRule?) {
    // A null value throws here, so nullable rules need the adapter wrapped in nullSafe().
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("month_frequency")
    intAdapter.toJson(writer, value_.frequency)
    writer.name("month_max_cap_count")
    intAdapter.toJson(writer, value_.maxCapCount)
    writer.endObject()
  }
}
