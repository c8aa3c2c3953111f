package com.norbelor.media.internal.obf.animation

// The name the BFF model converters give the generated oneof case of AnimationDataProto.
typealias AnimationDataCaseProto = AnimationDataProto.AnimationDataCase
