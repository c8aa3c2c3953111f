package com.norbelor.media.internal.obf.proto

// The names the BFF model converters give the generated oneof cases of this package's messages.
typealias CenterDrawableCase = IllustrationProto.CenterDrawableCase
typealias CtaCase = ButtonWithEventProto.Cta.CtaCase
typealias LinkActionCase = TextLinkProto.LinkAction.LinkActionCase
typealias TextCase = TextItem.TextCase
