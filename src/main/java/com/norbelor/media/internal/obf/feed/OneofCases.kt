package com.norbelor.media.internal.obf.feed

// The name the BFF model converters give the generated oneof case of FeedCtaProto.
typealias CtaCase = FeedCtaProto.CtaCase
