package com.norbelor.media.internal.obf.manager

/** What a remote log report is made for; the report worker is built with it. */
class LogSpecification
