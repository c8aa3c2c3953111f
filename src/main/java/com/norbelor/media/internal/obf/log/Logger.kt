package com.norbelor.media.internal.obf.log

/** The SDK's log calls ([com.norbelor.media.internal.obf.logging.Logger]) under this package's name. */
typealias Logger = com.norbelor.media.internal.obf.logging.Logger
