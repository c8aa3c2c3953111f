package com.norbelor.media.internal.obf.routing

/** A query parameter of a routing table entry. */
interface QueryParam
