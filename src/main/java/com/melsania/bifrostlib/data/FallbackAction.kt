/*
 * Lists the actions that can be set as an error's fallback.
 */
package com.melsania.bifrostlib.data

enum class FallbackAction {
  DO_NOTHING,
  FLUSH,
  BATCH,
}
