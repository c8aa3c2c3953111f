package com.norbelor.media.internal.obf.priority

/** The priority of a tracked action. */
interface ActionPriority
