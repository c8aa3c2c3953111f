/*
 * Enumerates two orientation choices, fixed or responsive, as plain constants.
 */
package com.melsania.mediamobile.api

enum class OrientationConfig {
    FIXED,
    RESPONSIVE,
}
