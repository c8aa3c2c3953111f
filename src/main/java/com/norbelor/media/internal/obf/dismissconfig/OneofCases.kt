package com.norbelor.media.internal.obf.dismissconfig

// The name the BFF model converters give the generated oneof case of DismissConfig.
typealias DismissConfigCase = DismissConfig.DismissConfigCase
