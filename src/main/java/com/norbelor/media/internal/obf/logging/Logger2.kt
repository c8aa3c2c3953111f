package com.norbelor.media.internal.obf.logging

/** The same log calls as [Logger], under the second name that part of the SDK uses. */
typealias Logger2 = Logger
