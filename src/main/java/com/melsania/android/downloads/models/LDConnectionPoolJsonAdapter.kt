/*
 * Converts LDConnectionPool to and from JSON with Moshi. Every constructor parameter has a
 * default, so fromJson clears one mask bit per key it reads: bit 0 for variation, bit 1 for
 * max_idle_connections and bit 2 for keep_alive_duration. It calls the constructor directly only
 * when all three keys appear. Otherwise it passes the mask to the reflective defaults constructor,
 * which is cached after the first lookup.
 */
package com.melsania.android.downloads.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LDConnectionPoolJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LDConnectionPool>() {
    private val options: JsonReader.Options = JsonReader.Options.of("variation", "max_idle_connections",
        "keep_alive_duration")

    /**
     * Accepts JSON null, so an explicit null variation is stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "variation")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "maxIdleConnections")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "keepAliveDuration")

    /**
     * Holds the defaults constructor after its first lookup; volatile for visibility across
     * threads.
     */
    @Volatile
    private var constructorRef: Constructor<LDConnectionPool>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LDConnectionPool)"

    override fun fromJson(reader: JsonReader): LDConnectionPool {
        var variation: String? = null
        // Zero placeholders, not the defaults of 5; the defaults constructor replaces the value
        // for any missing key.
        var maxIdleConnections: Int? = 0
        var keepAliveDuration: Long? = 0L
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    variation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    maxIdleConnections = intAdapter.fromJson(reader)
                    // The numeric keys reject an explicit null, unlike variation.
                    if (maxIdleConnections == null) {
                        throw Util.unexpectedNull("maxIdleConnections",
                                "max_idle_connections", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    keepAliveDuration = longAdapter.fromJson(reader)
                    if (keepAliveDuration == null) {
                        throw Util.unexpectedNull("keepAliveDuration",
                                "keep_alive_duration", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared. Example: {"max_idle_connections":10}
        // leaves mask0 at 0xFFFFFFFD, so the reflective path runs and keep_alive_duration becomes
        // 5 while max_idle_connections stays 10.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            LDConnectionPool( variation, maxIdleConnections!!, keepAliveDuration!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<LDConnectionPool> =
                    constructorRef ?: LDConnectionPool::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it}
            // Mask bits that are still set tell this constructor which parameters take their
            // defaults; the trailing null fills the marker parameter.
            localConstructor.newInstance(
                    variation,
                    maxIdleConnections,
                    keepAliveDuration,
                    mask0,
                    null)
        }
    }

    /**
     * Writes all three keys in a fixed order, passing a null variation to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value: LDConnectionPool?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("variation")
        nullableStringAdapter.toJson(writer, value.variation)
        writer.name("max_idle_connections")
        intAdapter.toJson(writer, value.maxIdleConnections)
        writer.name("keep_alive_duration")
        longAdapter.toJson(writer, value.keepAliveDuration)
        writer.endObject()
    }
}
