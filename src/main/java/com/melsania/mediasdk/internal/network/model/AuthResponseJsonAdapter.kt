/*
 * Decodes and encodes AuthResponse with Moshi, mapping four snake_case JSON keys to string
 * properties. fromJson reads keys in any order, skips unknown ones, rejects JSON null for every
 * field and records in a bitmask which defaulted fields were seen. It then calls the plain
 * constructor when all of them were present, or a cached synthetic defaults constructor otherwise.
 * toJson writes the four keys back in a fixed order.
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
class AuthResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AuthResponse>() {
    /**
     * The index of each key here is what selectName returns below, so this order must match the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_identity", "user_info", "status",
            "partner_id")

    /**
     * This one String adapter reads and writes all four properties.
     */
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.adapter(moshi, String::class.java,
            "userIdentity")

    @Volatile
    private var constructorRef: Constructor<AuthResponse>? = null

    override
    /**
     * The capacity of 34 is exactly the length of "GeneratedJsonAdapter(AuthResponse)": 21 + 12 +
     * 1 characters.
     */
    fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("AuthResponse").append(')')
    }

    @kotlin.Throws(IOException::class)
    override
    fun fromJson(reader: JsonReader): AuthResponse {
        reader.beginObject()
        var userIdentity: String? = null
        var userInfo: String? = null
        var status: String? = null
        var partnerId: String? = null
        // Starts with all bits set; reading user_info, status or partner_id clears bit 1, 2 or 3,
        // so a bit still set marks a key absent from the JSON. user_identity has no bit because it
        // is required.
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their value; a repeated known
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    userIdentity = stringAdapter.fromJson(reader)
                    if (userIdentity == null) {
                        throw Util.unexpectedNull("userIdentity",
                                "user_identity", reader)
                    }
                }
                1 -> {
                    userInfo = stringAdapter.fromJson(reader)
                    if (userInfo == null) {
                        throw Util.unexpectedNull("userInfo", "user_info",
                                reader)
                    }
                    mask0 = mask0 and (0x2.inv())
                }
                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                    mask0 = mask0 and (0x4.inv())
                }
                3 -> {
                    partnerId = stringAdapter.fromJson(reader)
                    if (partnerId == null) {
                        throw Util.unexpectedNull("partnerId", "partner_id", reader)
                    }
                    mask0 = mask0 and (0x8.inv())
                }
            }
        }
        reader.endObject()
        // 0xfffffff1 is -1 with bits 1 to 3 (0xe) cleared, reached only when all three keys
        // appeared; if only status is missing the mask is 0xfffffff5 and the else branch runs.
        if (mask0 == 0xfffffff1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AuthResponse(
                userIdentity = userIdentity ?: throw Util.missingProperty("userIdentity", "user_identity", reader),
                userInfo = userInfo!!,
                status = status!!,
                partnerId = partnerId!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor, that will apply default value for parameters
            // with default values if they're missing (signalled by mask arguments bits set to 0), and will call
            // constructor otherwise
            val localConstructor: Constructor<AuthResponse> = this.constructorRef ?:
                    AuthResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            String::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // A missing user_identity throws before the call; absent fields go in as null, with
            // mask0 telling the synthetic constructor which ones to fill with defaults, and the
            // trailing null fills its marker parameter.
            return localConstructor.newInstance(
                userIdentity ?: throw Util.missingProperty("userIdentity", "user_identity", reader),
                userInfo,
                status,
                partnerId,
                mask0,
                null
            )
        }
    }

    @kotlin.Throws(IOException::class)
    override
    fun toJson(writer: JsonWriter, value_: AuthResponse?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are always written, in this order.
        writer.beginObject()
        writer.name("user_identity")
        stringAdapter.toJson(writer, value_.userIdentity)
        writer.name("user_info")
        stringAdapter.toJson(writer, value_.userInfo)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("partner_id")
        stringAdapter.toJson(writer, value_.partnerId)
        writer.endObject()
    }
}
