package com.norbelor.media.internal.obf.companion

import com.melsania.logger.companion.LoggingConfigCompanion

/** The logger's settings; the logger declares none, so its defaults apply. */
class LoggingConfigCompanionImpl : LoggingConfigCompanion
