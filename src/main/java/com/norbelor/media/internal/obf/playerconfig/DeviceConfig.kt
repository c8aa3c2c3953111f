package com.norbelor.media.internal.obf.playerconfig

/** Device settings of the Media3 stack. */
class DeviceConfig
