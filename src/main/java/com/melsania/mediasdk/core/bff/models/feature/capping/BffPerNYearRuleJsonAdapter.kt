/*
 * Converts BffPerNYearRule to and from a JSON object keyed year_frequency and year_max_cap_count.
 * fromJson reads the keys in whatever order they come, keeps each matched Int in a nullable local,
 * and drops unknown entries. It validates presence and builds the rule after endObject. toJson
 * writes the keys in a fixed order, so output round-trips. Both fields share the single intAdapter
 * fetched from Moshi when the adapter is constructed.
 */
package com.melsania.mediasdk.core.bff.models.feature.capping

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BffPerNYearRuleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BffPerNYearRule>() {
  /**
   * selectName maps year_frequency to 0 and year_max_cap_count to 1, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("year_frequency", "year_max_cap_count")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "frequency")

  public override fun toString(): String = "GeneratedJsonAdapter(BffPerNYearRule)"

  public override fun fromJson(reader: JsonReader): BffPerNYearRule {
    var frequency: Int? = null
    var maxCapCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null from intAdapter is refused at once, with the error naming the property
          // frequency and the key year_frequency.
          frequency = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("frequency",
              "year_frequency", reader)
        }
        1 -> {
          maxCapCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxCapCount",
              "year_max_cap_count", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }

    }
    reader.endObject()
    // A missing key throws Util.missingProperty rather than falling back to a default. For
    // example, {"year_max_cap_count":2} fails on frequency, while adding "year_frequency":1 yields
    // frequency 1 and maxCapCount 2.
    return BffPerNYearRule(
        frequency = frequency ?: throw Util.missingProperty("frequency", "year_frequency", reader),
        maxCapCount = maxCapCount ?: throw Util.missingProperty("maxCapCount", "year_max_cap_count",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BffPerNYearRule?) {
    // A null rule cannot be written directly; nullSafe() is needed to emit JSON null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("year_frequency")
    intAdapter.toJson(writer, value_.frequency)
    writer.name("year_max_cap_count")
    intAdapter.toJson(writer, value_.maxCapCount)
    writer.endObject()
  }
}
