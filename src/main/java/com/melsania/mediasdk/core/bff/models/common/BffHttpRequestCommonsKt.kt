/*
 * Maps protocol HTTP headers and request descriptions onto their BFF counterparts.
 * toBffHttpRequestCommons copies the url, body and default-header flag as they are. It converts
 * each header through toBffHttpHeader, keeping list order, and maps the request type through
 * toBffHttpRequestType.
 */
@file:JvmName("BffHttpRequestCommonsKt")

package com.melsania.mediasdk.core.bff.models.common

import com.norbelor.media.internal.obf.http.HttpHeaderProto
import com.norbelor.media.internal.obf.http.HttpRequestCommonsProto
import com.norbelor.media.internal.obf.http.HttpRequestTypeProto

// HttpHeader to BFF HttpHeader
fun HttpHeaderProto.toBffHttpHeader(): BffHttpHeader {
    return BffHttpHeader(
        key = key,
        value = value,
    )
}

// HttpRequestCommons to BFF HttpRequestCommons
fun HttpRequestCommonsProto.toBffHttpRequestCommons(): BffHttpRequestCommons {
    return BffHttpRequestCommons(
        url = url,
        requestType = requestType.toBffHttpRequestType(),
        headers = headersList.map(HttpHeaderProto::toBffHttpHeader),
        body = body,
        attachDefaultHeaders = attachDefaultHeaders,
    )
}

/**
 * POST and PUT map directly; any other value, including unrecognised ones, falls back to GET.
 */
internal fun HttpRequestTypeProto.toBffHttpRequestType(): BffHttpRequestType {
    return when (this) {
        HttpRequestTypeProto.POST -> BffHttpRequestType.POST
        HttpRequestTypeProto.PUT -> BffHttpRequestType.PUT
        else -> BffHttpRequestType.GET
    }
}
