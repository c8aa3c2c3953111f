package com.norbelor.media.internal.obf.logging

/** Logs the x-asnno (serving network) header of the SDK's responses. */
object AsnnoLogger {
    fun log(asnno: String) = Logger.debug("Asnno", "x-asnno: %s", asnno)
}
