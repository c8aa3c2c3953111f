/*
 * Unpacks a protobuf Any into the given message class, returning null instead of throwing when the
 * packed type differs.
 */
package com.melsania.mediasdk.core.bff.utils

import com.google.protobuf.Any
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Message

@Throws(InvalidProtocolBufferException::class)
fun <T : Message> Any.safeUnpack(clazz: Class<T>): T? {
    return if (this.`is`(clazz)) {
        this.unpack(clazz)
    } else {
        null
    }
}
