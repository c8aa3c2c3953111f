package com.norbelor.media.internal.obf.widget

// The names the BFF model converters give the generated oneof cases of this package's messages.
typealias PlayerSettingsListOptionsCase = PlayerSettingsList.OptionsCase
typealias SettingsOptionAccessoryTagCase = SettingsOptionAccessoryTag.TagCase
typealias BadgeCase = BadgeProto.BadgeCase
typealias HeaderItemCase = HeaderItemProto.ItemCase
typealias SettingItemCase = SettingItemProto.ItemCase
typealias ButtonCaseProto = ErrorHandleButtonProto.ButtonCase
