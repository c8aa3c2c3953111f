package com.melsania.logger

import com.norbelor.media.internal.obf.logging.LoggerSpecification
import com.norbelor.media.internal.obf.logging.RemoteLogger

// Constructor reference that creates the remote logger from its specification.
private object RemoteLoggerCreator : (LoggerSpecification) -> RemoteLogger {
    /**
     * Each call builds a new RemoteLogger from the spec it receives.
     */
    override fun invoke(spec: LoggerSpecification) = RemoteLogger(spec)
}
