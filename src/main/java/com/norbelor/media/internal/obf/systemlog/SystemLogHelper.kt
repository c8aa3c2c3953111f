package com.norbelor.media.internal.obf.systemlog

/** The system log reader ([com.norbelor.media.internal.obf.helper.SystemLogHelper]) under this package's name. */
typealias SystemLogHelper = com.norbelor.media.internal.obf.helper.SystemLogHelper
