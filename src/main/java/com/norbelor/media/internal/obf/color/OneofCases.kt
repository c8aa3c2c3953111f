package com.norbelor.media.internal.obf.color

// The name the BFF model converters give the generated oneof case of a colour.
typealias ColorDataCase = ColorProto.DataCase
