package com.norbelor.media.internal.obf.event

/** Where an event happened ([com.norbelor.media.internal.obf.instrumentation.InstrumentationContext]). */
typealias ProtoInstrumentationContext = com.norbelor.media.internal.obf.instrumentation.InstrumentationContext
