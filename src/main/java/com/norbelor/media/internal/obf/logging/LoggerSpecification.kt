package com.norbelor.media.internal.obf.logging

/** The remote logger's specification ([com.norbelor.media.internal.obf.manager.LogSpecification]). */
typealias LoggerSpecification = com.norbelor.media.internal.obf.manager.LogSpecification
