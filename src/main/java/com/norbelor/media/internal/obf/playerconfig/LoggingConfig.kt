package com.norbelor.media.internal.obf.playerconfig

/** Logging settings of the Media3 stack. */
class LoggingConfig(val config: com.norbelor.media.internal.obf.config.LogConfig)
