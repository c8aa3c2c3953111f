/*
 * Converts DownloadDnsConfig to and from JSON with Moshi, mapping snake_case keys to the four
 * constructor parameters. fromJson reads the object once, storing each known key's value and
 * clearing a mask bit for should_use, the only parameter with a default. When should_use was read
 * it calls the constructor directly; otherwise it calls the synthetic defaults constructor, found
 * by reflection, cached, and given the mask.
 */
package com.melsania.android.downloads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DownloadDnsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownloadDnsConfig>() {
    /**
     * Key order fixes the indices selectName returns: 0 dns_server_name, 1 inet_address, 2 url, 3
     * should_use; reordering breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dns_server_name", "inet_address",
        "url", "should_use")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "dnsServerName")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "inetAddress")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "shouldUse")

    /**
     * Holds the defaults constructor once the first fromJson call that lacks should_use looks it
     * up; volatile so other threads see it once set.
     */
    @Volatile
    private var constructorRef: Constructor<DownloadDnsConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DownloadDnsConfig)"

    override fun fromJson(reader: JsonReader): DownloadDnsConfig {
        var dnsServerName: String? = null
        var inetAddress: List<String>? = null
        var url: String? = null
        // Placeholder only: when should_use is absent, the defaults constructor replaces it
        // because its mask bit stays set.
        var shouldUse: Boolean? = false
        // All bits start set, and bit 3 is cleared only when should_use is read, so a set bit
        // means use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped along with their values, so unknown fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dnsServerName = stringAdapter.fromJson(reader)
                    if (dnsServerName == null) {
                        // An explicit JSON null for a required non-null field is rejected rather
                        // than treated as missing.
                        throw Util.unexpectedNull("dnsServerName",
                                "dns_server_name", reader)
                    }
                }
                1 -> {
                    inetAddress = listOfStringAdapter.fromJson(reader)
                    if (inetAddress == null) {
                        throw Util.unexpectedNull("inetAddress",
                                "inet_address", reader)
                    }
                }
                2 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                }
                3 -> {
                    shouldUse = booleanAdapter.fromJson(reader)
                    if (shouldUse == null) {
                        throw Util.unexpectedNull("shouldUse",
                                "should_use", reader)
                    }
                    // Clears bit 3 (0xFFFFFFF7 is every bit except 8), matching should_use's place
                    // as the fourth parameter.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
            }
        }
        reader.endObject()
        // Example: an object with all four keys leaves mask0 at 0xFFFFFFF7 and takes this branch,
        // while omitting should_use leaves it at -1 and takes the reflective branch.
        return if (mask0 == 0xFFFFFFF7.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            if (dnsServerName == null) {
                throw Util.missingProperty("dnsServerName", "dns_server_name", reader)
            }
            if (inetAddress == null) {
                throw Util.missingProperty("inetAddress", "inet_address",
                        reader)
            }
            if (url == null) {
                throw Util.missingProperty("url", "url", reader)
            }
            DownloadDnsConfig( dnsServerName, inetAddress, url, shouldUse!! )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<DownloadDnsConfig> =
                constructorRef ?: DownloadDnsConfig::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            // Arguments follow the constructor signature: the four values, the mask telling which
            // defaults to apply, and null for the marker parameter.
            localConstructor.newInstance(
                    dnsServerName  ?: throw Util.missingProperty("dnsServerName", "dns_server_name", reader),
                    inetAddress ?: throw Util.missingProperty("inetAddress", "inet_address", reader),
                    url ?: throw Util.missingProperty("url", "url", reader),
                    shouldUse,
                    mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DownloadDnsConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dns_server_name")
        stringAdapter.toJson(writer, value.dnsServerName)
        writer.name("inet_address")
        listOfStringAdapter.toJson(writer, value.inetAddress)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("should_use")
        booleanAdapter.toJson(writer, value.shouldUse)
        writer.endObject()
    }
}
