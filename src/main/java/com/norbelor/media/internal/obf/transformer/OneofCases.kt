package com.norbelor.media.internal.obf.transformer

// The name the BFF model converters give the generated oneof case of a transformer config.
typealias TransformerTypeCaseEnum = TransformerConfigMessage.TypeCase
