/*
 * Decodes and encodes FreeDuration with Moshi, mapping two millisecond keys to nullable Long
 * properties. fromJson clears one mask bit for each key it sees, then builds the object directly
 * when both keys appeared, or through a cached synthetic defaults constructor that fills in the
 * absent ones. toJson always writes both keys.
 */
package com.melsania.mediasdk.internal.network.model

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused")
class FreeDurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FreeDuration>() {
    private val options: JsonReader.Options = JsonReader.Options.of("total_time_in_millis",
            "elapsed_time_in_millis")

    /**
     * Nullable, so an explicit JSON null is accepted and stored as null, whereas an absent key
     * ends up with the default of 0.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = AdapterFactory.adapter(moshi, Long::class.javaObjectType,
        "totalTime")

    @Volatile
    private var constructorRef: Constructor<FreeDuration>? = null

    override
    fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FreeDuration").append(')')
    }

    @kotlin.Throws(IOException::class)
    override
    fun fromJson(reader: JsonReader): FreeDuration {
        reader.beginObject()
        var totalTime: Long? = null
        var elapsedTime: Long? = null
        // Bit 0 stands for total_time_in_millis and bit 1 for elapsed_time_in_millis; a bit still
        // set means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    elapsedTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, so both keys were present. For
        // {"total_time_in_millis": 500} alone the mask is 0xfffffffd, and the constructor below
        // yields totalTime 500 and elapsedTime 0.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return FreeDuration(
                totalTime = totalTime,
                elapsedTime = elapsedTime
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, that will apply default value for parameters
            // with default values if they're missing (signalled by mask arguments bits set to 0), and will call
            // constructor otherwise
            val localConstructor: Constructor<FreeDuration> = this.constructorRef ?:
                    FreeDuration::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                            Long::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter of the synthetic constructor.
            return localConstructor.newInstance(
                totalTime,
                elapsedTime,
                mask0,
                null
            )
        }
    }

    @kotlin.Throws(IOException::class)
    override
    fun toJson(writer: JsonWriter, value_: FreeDuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are named even when their value is null.
        writer.beginObject()
        writer.name("total_time_in_millis")
        nullableLongAdapter.toJson(writer, value_.totalTime)
        writer.name("elapsed_time_in_millis")
        nullableLongAdapter.toJson(writer, value_.elapsedTime)
        writer.endObject()
    }
}
