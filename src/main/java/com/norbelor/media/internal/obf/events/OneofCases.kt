package com.norbelor.media.internal.obf.events

// The name the BFF model converters give the generated oneof case of a feature event's data.
typealias ProtoEventDataCase = ProtoFeatureEvent.EventData.EventDataCase
