package com.norbelor.media.internal.obf.streaming

/** Network settings: the sub-category that goes into error codes and the load retry count. */
data class NetworkConfig(
    val subCategory: String = "",
    val retryCount: Int = 3,
)
