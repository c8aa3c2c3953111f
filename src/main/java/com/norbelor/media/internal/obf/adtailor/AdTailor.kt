package com.norbelor.media.internal.obf.adtailor

/** The server-side ad insertion session of a stream (HSHlsPlaylistParserFactory.setAdTailor). */
class AdTailor
