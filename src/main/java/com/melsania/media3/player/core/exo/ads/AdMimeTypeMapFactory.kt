/*
 * Supplier lambda that creates a new, empty HashMap from String to AdMimeType on each call.
 */
package com.melsania.media3.player.core.exo.ads

import com.norbelor.media.internal.obf.admodel.AdMimeType

internal val AdMimeTypeMapFactory = { HashMap<String, AdMimeType>() }
