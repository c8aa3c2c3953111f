package com.melsania.stringstorelib.sync

import com.melsania.stringstorelib.network.StringStoreRequest
import com.squareup.moshi.Moshi

/** Keeps the string cache in step with the string store and with the strings bundled in the app. */
class SyncManager(
    internal val stringStoreRequest: StringStoreRequest,
    internal val moshi: Moshi,
    internal val cache: StringCache,
)
