package com.norbelor.media.internal.obf.bff

// The names the BFF model converters give the generated oneof cases of this package's messages.
typealias ParamsCase = PlayerControlParams.ParamsCase
typealias FlowCase = PreloadFlowMessage.FlowCase
