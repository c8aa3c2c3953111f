/*
 * Reasons a view may overlap an ad, each mapped to an OMID purpose in OMUtil.
 */
package com.dorvero.viewability.model

enum class ObstructionPurpose {
    VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER
}
