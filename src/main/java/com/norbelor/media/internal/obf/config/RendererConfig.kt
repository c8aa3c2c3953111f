package com.norbelor.media.internal.obf.config

/** Audio renderer settings handed to CustomAudioSink. */
class RendererConfig
