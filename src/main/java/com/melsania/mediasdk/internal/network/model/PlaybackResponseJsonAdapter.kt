/*
 * Converts PlaybackResponse objects to and from JSON, passing message and session_id to a string
 * adapter and the nested data and additional_info objects to their own adapters. fromJson records
 * in a bit mask whether session_id was seen and, if not, builds the result through a defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all four keys back
 * in a fixed order.
 */
package com.melsania.mediasdk.internal.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlaybackResponseJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.melsania.mediasdk.internal.network.model.PlaybackResponse>() {
  /**
   * The index that selectName returns comes from this order, which the when branches in fromJson
   * mirror.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("message", "data", "additional_info", "session_id")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = AdapterFactory.create(moshi, String::class.java, "message")

  private val playbackDataAdapter: com.squareup.moshi.JsonAdapter<com.melsania.mediasdk.internal.network.model.PlaybackData> = AdapterFactory.create(moshi, PlaybackData::class.java, "playbackData")

  private val additionalInfoAdapter: com.squareup.moshi.JsonAdapter<com.melsania.mediasdk.internal.network.model.AdditionalInfo> = AdapterFactory.create(moshi, AdditionalInfo::class.java, "additionalInfo")

  /**
   * Filled on the first response that lacks session_id; later such responses reuse it instead of
   * repeating the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<com.melsania.mediasdk.internal.network.model.PlaybackResponse>? = null

  public override fun toString(): kotlin.String = "GeneratedJsonAdapter(PlaybackResponse)"

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): com.melsania.mediasdk.internal.network.model.PlaybackResponse {
    reader.beginObject()

    var message: String? = null
    var playbackData: com.melsania.mediasdk.internal.network.model.PlaybackData? = null
    var additionalInfo: com.melsania.mediasdk.internal.network.model.AdditionalInfo? = null
    var sessionId: String? = null
    // Starts as all ones; only bit 3 (0x8), which stands for sessionId as the fourth constructor
    // parameter, is ever cleared.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // Nested objects are parsed fully by their adapters here; an explicit null still throws
        // unexpectedNull rather than being treated as missing.
        1 -> playbackData = playbackDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackData", "data", reader)
        2 -> additionalInfo = additionalInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalInfo", "additional_info", reader)
        3 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
          // sessionId has a default value; clear its bit to mark it as present.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader on the next key, so extra server
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body containing session_id leaves mask0 at 0xfffffff7, so this branch runs and
    // the cast cannot fail since the bit is cleared only after a non-null read; a body without it
    // leaves -1 and falls to the else branch.
    if (mask0 == 0xfffffff7.toInt()) {
      // All values were present, so the primary constructor can be used.
      return PlaybackResponse(message ?: throw Util.missingProperty("message", "message", reader), playbackData ?: throw Util.missingProperty("playbackData", "data", reader), additionalInfo ?: throw Util.missingProperty("additionalInfo", "additional_info", reader), sessionId as String)
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<com.melsania.mediasdk.internal.network.model.PlaybackResponse> = this.constructorRef ?: PlaybackResponse::class.java.getDeclaredConstructor(String::class.java, PlaybackData::class.java, AdditionalInfo::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Required keys are checked here, after the whole object is read, so a missing message or
      // data throws missingProperty naming both the property and the JSON key.
      return localConstructor.newInstance(message ?: throw Util.missingProperty("message", "message", reader), playbackData ?: throw Util.missingProperty("playbackData", "data", reader), additionalInfo ?: throw Util.missingProperty("additionalInfo", "additional_info", reader), sessionId, mask0, null)
    }
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.melsania.mediasdk.internal.network.model.PlaybackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("data")
    playbackDataAdapter.toJson(writer, value_.playbackData)
    writer.name("additional_info")
    additionalInfoAdapter.toJson(writer, value_.additionalInfo)
    // session_id is written even when it holds its default, so reading this output back always
    // takes the primary-constructor path in fromJson.
    writer.name("session_id")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.endObject()
  }
}
