package com.skydoves.androidribbon.internal

/** Returns a callback that ignores the value it receives. */
internal fun emptyPropertyCallback(): (Any?) -> Unit {
  // The body is empty, so the callback returns Unit for any argument, including null.
  return {
    
  }
}
