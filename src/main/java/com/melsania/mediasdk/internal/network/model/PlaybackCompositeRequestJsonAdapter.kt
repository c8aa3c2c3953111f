/*
 * Converts PlaybackCompositeRequest to and from a JSON object whose keys are snake_case forms of
 * its eight properties. fromJson reads the object once and matches each key by its position in
 * options. It stores each value in a local and uses a bit mask to record whether language was
 * read. After the object closes, it checks the required values and uses the mask to choose a
 * constructor. toJson writes all eight keys in a fixed order with the same field adapters, but it
 * spells each key out again instead of reading it from options.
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

class PlaybackCompositeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PlaybackCompositeRequest>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering these strings means renumbering the when branches. language sits at index 6 here
     * and is the seventh constructor parameter, which is why its mask bit is 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "os_name", "os_version", "app_version", "platform_version", "client_capabilities", "drm_parameters",
        "language", "resolution"
    )
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.create(moshi, String::class.java, "osName")
    /**
     * One adapter serves both client_capabilities and drm_parameters, and each value is a JSON
     * object that maps names to arrays of strings.
     */
    private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
        "clientCapabilities"
    )
    /**
     * Unlike stringAdapter, this adapter's result is never null-checked in fromJson, so an
     * explicit JSON null for language is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        AdapterFactory.create(moshi, String::class.java, "language")
    @Volatile
    private var constructorRef: Constructor<PlaybackCompositeRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlaybackCompositeRequest)"

    /**
     * A repeated key overwrites its earlier value. A JSON null for any key except language throws
     * at once through unexpectedNull, while an absent key is reported only after endObject.
     */
    override fun fromJson(reader: JsonReader): PlaybackCompositeRequest {
        reader.beginObject()
        var osName: String? = null
        var osVersion: String? = null
        var appVersion: String? = null
        var platformVersion: String? = null
        var clientCapabilities: Map<String, List<String>>? = null
        var drmParameters: Map<String, List<String>>? = null
        var language: String? = null
        var resolution: String? = null
        // Each defaulted property that was read clears its bit.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are dropped together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    osName = stringAdapter.fromJson(reader)
                    if (osName == null) throw Util.unexpectedNull("osName", "os_name", reader)
                }
                1 -> {
                    osVersion = stringAdapter.fromJson(reader)
                    if (osVersion == null) throw Util.unexpectedNull("osVersion", "os_version", reader)
                }
                2 -> {
                    appVersion = stringAdapter.fromJson(reader)
                    if (appVersion == null) throw Util.unexpectedNull("appVersion", "app_version", reader)
                }
                3 -> {
                    platformVersion = stringAdapter.fromJson(reader)
                    if (platformVersion == null) throw Util.unexpectedNull("platformVersion", "platform_version", reader)
                }
                4 -> {
                    clientCapabilities = mapOfStringListOfStringAdapter.fromJson(reader)
                    if (clientCapabilities == null) throw Util.unexpectedNull("clientCapabilities", "client_capabilities", reader)
                }
                5 -> {
                    drmParameters = mapOfStringListOfStringAdapter.fromJson(reader)
                    if (drmParameters == null) throw Util.unexpectedNull("drmParameters", "drm_parameters", reader)
                }
                6 -> {
                    language = nullableStringAdapter.fromJson(reader)
                    // Clears bit 6 (0x40) whether the value read is a string or null, so an
                    // explicit null counts as present and -1 becomes -65.
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    resolution = stringAdapter.fromJson(reader)
                    if (resolution == null) throw Util.unexpectedNull("resolution", "resolution", reader)
                }
            }
        }
        reader.endObject()
        // -65 means language appeared, so every argument is already known and the primary
        // constructor is called directly; for example, a body with "language": null lands here
        // with language set to null.
        return if (mask == -65) {
            // Required values are checked in declaration order, so when several are absent the
            // first one in that order is the one reported.
            if (osName == null) throw Util.missingProperty("osName", "os_name", reader)
            if (osVersion == null) throw Util.missingProperty("osVersion", "os_version", reader)
            if (appVersion == null) throw Util.missingProperty("appVersion", "app_version", reader)
            if (platformVersion == null) throw Util.missingProperty("platformVersion", "platform_version", reader)
            if (clientCapabilities == null) throw Util.missingProperty("clientCapabilities", "client_capabilities", reader)
            if (drmParameters == null) throw Util.missingProperty("drmParameters", "drm_parameters", reader)
            if (resolution == null) throw Util.missingProperty("resolution", "resolution", reader)
            PlaybackCompositeRequest(
                osName, osVersion, appVersion, platformVersion, clientCapabilities,
                drmParameters, language, resolution
            )
        } else {
            // A defaulted property was absent: use the synthetic defaults constructor with the mask.
            var localConstructor: Constructor<PlaybackCompositeRequest>? = constructorRef
            // The reflective lookup runs only on the first decode that lacks language, and later
            // decodes reuse constructorRef.
            if (localConstructor == null) {
                // The eight property types are followed by the Int mask and the marker type, which
                // matches the parameter list Kotlin generates for a constructor with default
                // arguments.
                localConstructor = PlaybackCompositeRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Map::class.java, Map::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            if (osName == null) throw Util.missingProperty("osName", "os_name", reader)
            if (osVersion == null) throw Util.missingProperty("osVersion", "os_version", reader)
            if (appVersion == null) throw Util.missingProperty("appVersion", "app_version", reader)
            if (platformVersion == null) throw Util.missingProperty("platformVersion", "platform_version", reader)
            if (clientCapabilities == null) throw Util.missingProperty("clientCapabilities", "client_capabilities", reader)
            if (drmParameters == null) throw Util.missingProperty("drmParameters", "drm_parameters", reader)
            if (resolution == null) throw Util.missingProperty("resolution", "resolution", reader)
            // The mask is still -1 here, so bit 6 is set and the constructor replaces the null
            // passed for language with its declared default; the trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                osName, osVersion, appVersion, platformVersion, clientCapabilities,
                drmParameters, language, resolution, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, valueParam: PlaybackCompositeRequest?) {
        // Callers that need null support must wrap this adapter with nullSafe(), which handles
        // null before this method is reached.
        if (valueParam == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("os_name")
        stringAdapter.toJson(writer, valueParam.osName)
        writer.name("os_version")
        stringAdapter.toJson(writer, valueParam.osVersion)
        writer.name("app_version")
        stringAdapter.toJson(writer, valueParam.appVersion)
        writer.name("platform_version")
        stringAdapter.toJson(writer, valueParam.platformVersion)
        writer.name("client_capabilities")
        mapOfStringListOfStringAdapter.toJson(writer, valueParam.clientCapabilities)
        writer.name("drm_parameters")
        mapOfStringListOfStringAdapter.toJson(writer, valueParam.drmParameters)
        // When the writer's serializeNulls is off, Moshi drops this name if language is null; when
        // it is on, an explicit null is written.
        writer.name("language")
        nullableStringAdapter.toJson(writer, valueParam.language)
        writer.name("resolution")
        stringAdapter.toJson(writer, valueParam.resolution)
        writer.endObject()
    }
}
