/*
 * Converts PlayerErrorConfigModel to and from JSON with Moshi. fromJson reads an object key by
 * key, decodes matched values with one shared string adapter and clears a mask bit for each
 * property it sees. With all six seen it calls the primary constructor; otherwise it calls the
 * default-argument constructor, looked up once and cached, so absent properties keep their
 * defaults. toJson always writes all six.
 */
package com.melsania.mediasdk.internal.resilience

import com.norbelor.media.internal.obf.json.AdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlayerErrorConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<PlayerErrorConfigModel>() {
    /**
     * The index of each name here is the value selectName returns, so this order must match the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "cta1_lr_type", "cta1_lr_label",
            "cta2_lr_type", "cta2_lr_label")

    private val stringAdapter: JsonAdapter<String> = AdapterFactory.adapter(moshi, String::class.java, "title")

    @Volatile
    private var constructorRef: Constructor<PlayerErrorConfigModel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PlayerErrorConfigModel)"

    override fun fromJson(reader: JsonReader): PlayerErrorConfigModel {
        var title: String? = null
        var message: String? = null
        var cta1_lr_type: String? = null
        var cta1_lr_label: String? = null
        var cta2_lr_type: String? = null
        var cta2_lr_label: String? = null
        // A set bit marks a property not read from the JSON, so its default value is used
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // Unknown keys yield -1 and are skipped together with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { title = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here rather than falling back to the
                    // default.
                    title ?: throw Util.unexpectedNull("title", "title", reader)
                    // Each branch clears its own bit, bits 0 to 5 in name order; this branch
                    // clears bit 0.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> { message = stringAdapter.fromJson(reader)
                    message ?: throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> { cta1_lr_type = stringAdapter.fromJson(reader)
                    cta1_lr_type ?: throw Util.unexpectedNull("cta1_lr_type", "cta1_lr_type", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> { cta1_lr_label = stringAdapter.fromJson(reader)
                    cta1_lr_label ?: throw Util.unexpectedNull("cta1_lr_label", "cta1_lr_label", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> { cta2_lr_type = stringAdapter.fromJson(reader)
                    cta2_lr_type ?: throw Util.unexpectedNull("cta2_lr_type", "cta2_lr_type", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> { cta2_lr_label = stringAdapter.fromJson(reader)
                    cta2_lr_label ?: throw Util.unexpectedNull("cta2_lr_label", "cta2_lr_label", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()

        // All six properties were present
        if (mask == 0xffffffc0.toInt()) {
            return PlayerErrorConfigModel(title!!, message!!, cta1_lr_type!!, cta1_lr_label!!,
                    cta2_lr_type!!, cta2_lr_label!!)
        }

        // Some properties are missing: use the synthetic constructor that fills in defaults
        val constructorRef =
                this.constructorRef ?: PlayerErrorConfigModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
        // Missing properties are passed as null; the constructor replaces each one whose mask bit
        // is still set with its default empty string, and the trailing null fills the marker
        // parameter.
        return constructorRef.newInstance(title, message, cta1_lr_type, cta1_lr_label, cta2_lr_type, cta2_lr_label, mask,
                null)

    }

    /**
     * A null model throws instead of writing JSON null; every property is written, empty strings
     * included, in the same order as the name list.
     */
    override fun toJson(writer: JsonWriter, value_: PlayerErrorConfigModel?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("cta1_lr_type")
        stringAdapter.toJson(writer, value_.cta1_lr_type)
        writer.name("cta1_lr_label")
        stringAdapter.toJson(writer, value_.cta1_lr_label)
        writer.name("cta2_lr_type")
        stringAdapter.toJson(writer, value_.cta2_lr_type)
        writer.name("cta2_lr_label")
        stringAdapter.toJson(writer, value_.cta2_lr_label)
        writer.endObject()
    }
}
