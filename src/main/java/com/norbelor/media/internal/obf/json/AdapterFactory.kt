package com.norbelor.media.internal.obf.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/** The Moshi adapter for one field of a generated JSON adapter. */
object AdapterFactory {
    fun <T> create(moshi: Moshi, type: Type, fieldName: String): JsonAdapter<T> =
        moshi.adapter(type, emptySet(), fieldName)

    fun <T> adapter(moshi: Moshi, type: Type, fieldName: String): JsonAdapter<T> = create(moshi, type, fieldName)
}
