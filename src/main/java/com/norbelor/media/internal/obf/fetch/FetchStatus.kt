package com.norbelor.media.internal.obf.fetch

/** Why a thumbnail fetch gave no thumbnails. */
enum class FetchStatus {
    EMPTY_ARRAY,
    FAILED_API,
}
