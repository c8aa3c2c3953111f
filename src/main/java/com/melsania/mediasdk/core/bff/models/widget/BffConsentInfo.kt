/*
 * Models consent details unpacked from a protobuf Any holding ConsentInfoProto.
 */
package com.melsania.mediasdk.core.bff.models.widget

import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Any as ProtoAny
import com.melsania.mediasdk.core.bff.utils.safeUnpack
import com.norbelor.media.internal.obf.widget.ConsentInfoProto

data class BffConsentInfo(
    val consentId: String,
    val identifierType: String,
    val consentType: String,
    val consentVersion: Int,
    val identifier: String,
    val consentForList: List<String>,
) {
    companion object {
        @Throws(InvalidProtocolBufferException::class)
        fun unpack(data: ProtoAny?): BffConsentInfo? {
            // A null Any returns null before any unpacking is attempted.
            data ?: return null
            return data.safeUnpack(ConsentInfoProto::class.java)?.toBffConsentInfo()
        }

        /**
         * The getter builds a fresh instance on every access, with empty strings, version 0 and an
         * empty list, so callers never share one mutable default.
         */
        val DEFAULT: BffConsentInfo
            get() = BffConsentInfo(
                "", "", "", 0, "",
                consentForList = emptyList()
            )
    }
}
