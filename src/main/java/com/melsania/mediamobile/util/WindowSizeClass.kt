package com.melsania.mediamobile.util

/** Size classes for a window dimension */
enum class WindowSizeClass { COMPACT, MEDIUM, EXPANDED }
