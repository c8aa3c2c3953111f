package com.norbelor.media.internal.obf.intervention

// The names the BFF model converters give the generated oneof cases of this package's messages.
typealias InterventionMetaCase = InterventionMeta.MetaCase
typealias MetaCase = InterventionMetaProto.MetaCase
typealias ProtoOperationCase = ProtoOperation.OperationCase
typealias ProtoPayloadCase = ProtoWidget.PayloadCase
