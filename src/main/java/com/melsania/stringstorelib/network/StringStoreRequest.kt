package com.melsania.stringstorelib.network

import com.norbelor.media.internal.obf.response.StringStoreResponse

/** Fetches the strings of one locale for the app's platform from the string store. */
class StringStoreRequest(val service: StringStoreService, val platform: String) {
    suspend fun fetch(locale: String): StringStoreResponse =
        StringStoreReceiverFetchStringStoreData(this, locale).invoke() as StringStoreResponse
}
