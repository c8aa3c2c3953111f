package com.norbelor.media.internal.obf.tree

/** A log tree of the logger library, as the SDK's modules bind it. */
interface LogTree
