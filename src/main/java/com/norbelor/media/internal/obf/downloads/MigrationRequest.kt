package com.norbelor.media.internal.obf.downloads

/** A download to migrate: its extra, uri and licence. */
data class MigrationRequest(val extra: String, val uri: String, val licence: String)
