package com.norbelor.media.internal.obf.properties

/** The common (super) properties of analytics events ([com.norbelor.media.internal.obf.instrumentation.InstrumentationContext]). */
typealias CommonProperties = com.norbelor.media.internal.obf.instrumentation.InstrumentationContext
