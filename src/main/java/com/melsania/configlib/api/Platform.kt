package com.melsania.configlib.api

/** The app platforms ([com.melsania.bifrostlib.api.Platform]) that the config specs name. */
public typealias Platform = com.melsania.bifrostlib.api.Platform
