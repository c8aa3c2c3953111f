/*
 * Wraps an Int-keyed map of PrefetchContent for Moshi; JSON object keys are strings converted to
 * Int.
 */
package com.melsania.media3.common.prefetch

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ContentIdToPrefetchContentMap(val contentIdToPrefetchContentMap: Map<Int, PrefetchContent>)
