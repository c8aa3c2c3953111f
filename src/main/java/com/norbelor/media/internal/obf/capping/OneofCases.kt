package com.norbelor.media.internal.obf.capping

// The name the BFF model converters give the generated oneof case of ProtoCappingRule.
typealias ProtoCappingRuleCase = ProtoCappingRule.CappingRuleCase
