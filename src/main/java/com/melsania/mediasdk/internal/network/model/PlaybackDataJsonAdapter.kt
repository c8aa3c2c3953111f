/*
 * Decodes a JSON object into PlaybackData and encodes one back, key by key. fromJson reads each
 * known key into a local and throws on a JSON null for any property that cannot be null. A bit
 * mask tracks which of the two defaulted properties, fallbackPlaybackSets and videoMeta, appeared.
 * After the object closes, fromJson checks the required values, then calls the primary constructor
 * when both defaulted keys were seen and the reflective defaults constructor otherwise. toJson
 * writes all seven keys in declaration order.
 */
package com.melsania.mediasdk.internal.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlaybackDataJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackData>() {
    /**
     * Indexes 4 and 6 here match the constructor positions of the two defaulted properties, which
     * gives them mask bits 0x10 and 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "match", "content_id", "requested_config", "playback_sets", "fallback_playback_sets", "is_internal_playback",
        "video_meta"
    )
    /**
     * Shared by match and is_internal_playback; a JSON null for either one is rejected in
     * fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        AdapterFactory.create(moshi, Boolean::class.java, "match")
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.create(moshi, String::class.java, "contentId")
    private val listOfPlaybackAdapter: JsonAdapter<List<Playback>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Playback::class.java), emptySet(), "playbackDataSets"
    )
    /**
     * Has the same element type as listOfPlaybackAdapter, but fromJson keeps a null result instead
     * of throwing.
     */
    private val nullableListOfPlaybackAdapter: JsonAdapter<List<Playback>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Playback::class.java), emptySet(),
        "fallbackPlaybackSets"
    )
    /**
     * video_meta has no fixed schema, so its values come back as whatever map, list and scalar
     * types Moshi produces for Any.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(),
        "videoMeta"
    )
    /**
     * Filled on the first decode that is missing a defaulted key, then reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PlaybackData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackData)"

    override fun fromJson(reader: JsonReader): PlaybackData {
        reader.beginObject()
        var matchValue: Boolean? = null
        var contentId: String? = null
        var requestedConfig: String? = null
        var playbackDataSets: List<Playback>? = null
        var fallbackPlaybackSets: List<Playback>? = null
        var isInternalPlayback: Boolean? = null
        var videoMeta: Map<String, Any>? = null
        // Each defaulted property that was read clears its bit.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognized keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    matchValue = booleanAdapter.fromJson(reader)
                    if (matchValue == null) throw Util.unexpectedNull("match", "match", reader)
                }
                1 -> {
                    contentId = stringAdapter.fromJson(reader)
                    if (contentId == null) throw Util.unexpectedNull("contentId", "content_id", reader)
                }
                2 -> {
                    requestedConfig = stringAdapter.fromJson(reader)
                    if (requestedConfig == null) throw Util.unexpectedNull("requestedConfig", "requested_config", reader)
                }
                3 -> {
                    playbackDataSets = listOfPlaybackAdapter.fromJson(reader)
                    if (playbackDataSets == null) throw Util.unexpectedNull("playbackDataSets", "playback_sets", reader)
                }
                4 -> {
                    fallbackPlaybackSets = nullableListOfPlaybackAdapter.fromJson(reader)
                    // Clears bit 4 even for an explicit null, so "fallback_playback_sets": null is
                    // passed through as null rather than replaced by the default.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    isInternalPlayback = booleanAdapter.fromJson(reader)
                    if (isInternalPlayback == null) throw Util.unexpectedNull("isInternalPlayback", "is_internal_playback", reader)
                }
                6 -> {
                    videoMeta = mapOfStringAnyAdapter.fromJson(reader)
                    if (videoMeta == null) throw Util.unexpectedNull("videoMeta", "video_meta", reader)
                    // Bit 6 is cleared only after the null check, because a null here has already
                    // thrown.
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // -81 is -1 with bits 4 and 6 cleared (-1 - 0x10 - 0x40), a value reached only when both
        // defaulted keys were read.
        return if (mask == -81) {
            if (matchValue == null) throw Util.missingProperty("match", "match", reader)
            if (contentId == null) throw Util.missingProperty("contentId", "content_id", reader)
            if (requestedConfig == null) throw Util.missingProperty("requestedConfig", "requested_config", reader)
            if (playbackDataSets == null) throw Util.missingProperty("playbackDataSets", "playback_sets", reader)
            if (isInternalPlayback == null) throw Util.missingProperty("isInternalPlayback", "is_internal_playback", reader)
            // videoMeta!! cannot fail here, because reaching -81 means the video_meta branch ran
            // and rejected null.
            PlaybackData(
                matchValue, contentId, requestedConfig, playbackDataSets,
                fallbackPlaybackSets, isInternalPlayback, videoMeta!!
            )
        } else {
            // A defaulted property was absent: use the synthetic defaults constructor with the mask.
            var localConstructor: Constructor<PlaybackData>? = constructorRef
            if (localConstructor == null) {
                // The parameter types must match the defaults constructor exactly: primitive
                // boolean for the two flags, erased List and Map types, then the Int mask and the
                // marker.
                localConstructor = PlaybackData::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    List::class.java, List::class.java, Boolean::class.javaPrimitiveType, Map::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            if (matchValue == null) throw Util.missingProperty("match", "match", reader)
            if (contentId == null) throw Util.missingProperty("contentId", "content_id", reader)
            if (requestedConfig == null) throw Util.missingProperty("requestedConfig", "requested_config", reader)
            if (playbackDataSets == null) throw Util.missingProperty("playbackDataSets", "playback_sets", reader)
            if (isInternalPlayback == null) throw Util.missingProperty("isInternalPlayback", "is_internal_playback", reader)
            // Example: if video_meta is absent and fallback_playback_sets is read, the mask is
            // -17, so bit 6 stays set and the null videoMeta is replaced by the empty-map default.
            // If both keys are absent, the mask is -1 and both defaults apply.
            localConstructor.newInstance(
                matchValue, contentId, requestedConfig, playbackDataSets,
                fallbackPlaybackSets, isInternalPlayback, videoMeta, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, valueParam: PlaybackData?) {
        // A null value must be handled by a nullSafe() wrapper, because this adapter rejects it.
        if (valueParam == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("match")
        booleanAdapter.toJson(writer, valueParam.match)
        writer.name("content_id")
        stringAdapter.toJson(writer, valueParam.contentId)
        writer.name("requested_config")
        stringAdapter.toJson(writer, valueParam.requestedConfig)
        writer.name("playback_sets")
        listOfPlaybackAdapter.toJson(writer, valueParam.playbackDataSets)
        writer.name("fallback_playback_sets")
        // A null fallback list is written as JSON null or left out, depending on the writer's
        // serializeNulls setting.
        nullableListOfPlaybackAdapter.toJson(writer, valueParam.fallbackPlaybackSets)
        writer.name("is_internal_playback")
        booleanAdapter.toJson(writer, valueParam.isInternalPlayback)
        writer.name("video_meta")
        mapOfStringAnyAdapter.toJson(writer, valueParam.videoMeta)
        writer.endObject()
    }
}
