/*
 * Converts AdditionalInfo to and from JSON with Moshi, one field at a time. fromJson matches each
 * key by its index in a fixed options table and keeps each value in a nullable local. It builds
 * the object only after endObject. toJson writes the three keys in a fixed order. Both string
 * lists share one adapter, while the free duration uses an adapter made by AdapterFactory.
 */
package com.melsania.mediasdk.internal.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AdditionalInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalInfo>() {
    /**
     * The index order must match the branches in fromJson: 0 is resolutions, 1 is audio channels
     * and 2 is free duration.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_allowed_resolutions",
        "user_allowed_audio_channels", "free_duration")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "userAllowedResolution")

    /**
     * Made by AdapterFactory rather than moshi.adapter, and typed so that its result may be null.
     */
    private val nullableFreeDurationAdapter: JsonAdapter<FreeDuration?> =
        AdapterFactory.create(moshi, FreeDuration::class.java, "freeDuration")

    public override fun toString(): String = "GeneratedJsonAdapter(AdditionalInfo)"

    public override fun fromJson(reader: JsonReader): AdditionalInfo {
        // The locals start as null, so a key that never appears can be told apart from one that
        // was read.
        var userAllowedResolution: List<String>? = null
        var userAllowedAudioChannels: List<String>? = null
        var freeDuration: FreeDuration? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either list throws at once, whereas a missing key
                // throws later in the constructor call.
                0 -> userAllowedResolution = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAllowedResolution",
                    "user_allowed_resolutions", reader)
                1 -> userAllowedAudioChannels = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("userAllowedAudioChannels", "user_allowed_audio_channels",
                    reader)
                // Unlike the lists, a null free_duration is accepted and stored as it is.
                2 -> freeDuration = nullableFreeDurationAdapter.fromJson(reader)
                -1 -> {
                    // When selectName returns -1 for an unknown key, the name and its value are
                    // both skipped, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object holding only free_duration fails here with missingProperty for
        // userAllowedResolution, while a missing free_duration just stays null.
        return AdditionalInfo(
            userAllowedResolution = userAllowedResolution ?: throw Util.missingProperty("userAllowedResolution",
                "user_allowed_resolutions", reader),
            userAllowedAudioChannels = userAllowedAudioChannels ?: throw Util.missingProperty("userAllowedAudioChannels",
                "user_allowed_audio_channels", reader),
            freeDuration = freeDuration,
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: AdditionalInfo?) {
        // A null value is rejected; writing a nullable value needs the nullSafe wrapper that the
        // message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_allowed_resolutions")
        listOfStringAdapter.toJson(writer, value.userAllowedResolution)
        writer.name("user_allowed_audio_channels")
        listOfStringAdapter.toJson(writer, value.userAllowedAudioChannels)
        writer.name("free_duration")
        nullableFreeDurationAdapter.toJson(writer, value.freeDuration)
        writer.endObject()
    }
}
