package com.norbelor.media.internal.obf.logging

/** The remote logger made from its specification. */
class RemoteLogger(val specification: LoggerSpecification)
