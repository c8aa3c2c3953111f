package com.norbelor.media.internal.obf.errors

import java.io.IOException

/** The string store answered with a status other than success or "not modified". */
class StringStoreHttpException(val code: Int, message: String) : IOException("HTTP $code $message")
