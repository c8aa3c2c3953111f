package com.norbelor.media.internal.obf.buttonstack

// The name the BFF model converters give the generated oneof case of a button stack's CTA.
typealias ButtonStackCtaCase = ButtonStackWidgetProto.Cta.CtaCase
