/*
 * Converts Playback objects to and from a JSON object with five string keys, all handled by one
 * shared string adapter. fromJson records whether licence_url was seen, then calls either the
 * primary constructor or a defaults constructor that it looks up by reflection and caches in
 * constructorRef. toJson writes every field back under the same keys.
 */
package com.melsania.mediasdk.internal.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PlaybackJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<com.melsania.mediasdk.internal.network.model.Playback>() {
  /**
   * Names are matched by position: selectName returns an index into this list, so the when
   * branches in fromJson must follow this order.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("playback_cdn_type", "playback_url", "tags_combination", "token_algorithm", "licence_url")

  private val stringAdapter: com.squareup.moshi.JsonAdapter<kotlin.String> = AdapterFactory.create(moshi, String::class.java, "playbackCdnType")

  /**
   * Holds the defaults constructor after its first reflective lookup; volatile makes one thread's
   * lookup visible to others, and a racing second lookup only stores the same constructor again.
   */
  @Volatile
  private var constructorRef: Constructor<com.melsania.mediasdk.internal.network.model.Playback>? = null

  public override fun toString(): kotlin.String = "GeneratedJsonAdapter(Playback)"

  public override fun fromJson(reader: com.squareup.moshi.JsonReader): com.melsania.mediasdk.internal.network.model.Playback {
    reader.beginObject()

    var playbackCdnType: String? = null
    var playbackUrl: String? = null
    var tagsCombination: String? = null
    var tokenAlgorithm: String? = null
    var licenseUrl: String? = null
    // Bit mask of defaulted parameters still missing; it starts as all ones, and bit 4 (0x10)
    // stands for licenseUrl, the fifth constructor parameter.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any key throws at once; a key seen twice keeps its last value.
        0 -> playbackCdnType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackCdnType", "playback_cdn_type", reader)
        1 -> playbackUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("playbackUrl", "playback_url", reader)
        2 -> tagsCombination = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagsCombination", "tags_combination", reader)
        3 -> tokenAlgorithm = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenAlgorithm", "token_algorithm", reader)
        4 -> {
          licenseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("licenseUrl", "licence_url", reader)
          // licenseUrl has a default value; clear its bit to mark it as present.
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with licence_url present, mask0 becomes 0xffffffef and this branch runs, and the
    // cast of licenseUrl cannot fail because the bit is cleared only after a non-null read;
    // without it, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xffffffef.toInt()) {
      // All values were present, so the primary constructor can be used.
      return Playback(playbackCdnType ?: throw Util.missingProperty("playbackCdnType", "playback_cdn_type", reader), playbackUrl ?: throw Util.missingProperty("playbackUrl", "playback_url", reader), tagsCombination ?: throw Util.missingProperty("tagsCombination", "tags_combination", reader), tokenAlgorithm ?: throw Util.missingProperty("tokenAlgorithm", "token_algorithm", reader), licenseUrl as String)
    } else {
      // Missing defaulted values are filled in by the synthetic defaults constructor.
      val localConstructor: Constructor<com.melsania.mediasdk.internal.network.model.Playback> = this.constructorRef ?: Playback::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The last two arguments are the mask, where a set bit makes the constructor use that
      // parameter's default, and the marker slot, which takes null; required fields still throw
      // missingProperty if absent.
      return localConstructor.newInstance(playbackCdnType ?: throw Util.missingProperty("playbackCdnType", "playback_cdn_type", reader), playbackUrl ?: throw Util.missingProperty("playbackUrl", "playback_url", reader), tagsCombination ?: throw Util.missingProperty("tagsCombination", "tags_combination", reader), tokenAlgorithm ?: throw Util.missingProperty("tokenAlgorithm", "token_algorithm", reader), licenseUrl, mask0, null)
    }
  }

  public override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: com.melsania.mediasdk.internal.network.model.Playback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes all five keys every time in this fixed order, including the licence_url spelling that
    // fromJson expects.
    writer.name("playback_cdn_type")
    stringAdapter.toJson(writer, value_.playbackCdnType)
    writer.name("playback_url")
    stringAdapter.toJson(writer, value_.playbackUrl)
    writer.name("tags_combination")
    stringAdapter.toJson(writer, value_.tagsCombination)
    writer.name("token_algorithm")
    stringAdapter.toJson(writer, value_.tokenAlgorithm)
    writer.name("licence_url")
    stringAdapter.toJson(writer, value_.licenseUrl)
    writer.endObject()
  }
}
