/*
 * Models the outcome of a send as either a success or an error, with factories that decode
 * protobuf response bodies. Error parsing logs I/O and cast failures and falls back to a default
 * error instead of throwing.
 */
package com.melsania.bifrostlib.data

import androidx.annotation.Keep
import com.melsania.bifrostlib.utils.cause
import com.melsania.bifrostlib.utils.log
import com.norbelor.media.internal.obf.properties.CommonProperties
import com.norbelor.media.internal.obf.response.BifrostResponse
import java.io.IOException
import java.util.Objects
import okhttp3.ResponseBody

@Keep
sealed interface BifrostResult {
  companion object {
    /**
     * Parses the whole body as a response and copies its error's code, text and debug fields.
     */
    fun error(responseBody: ResponseBody): Error = try {
      val error = BifrostResponse.parseFrom(responseBody.byteStream()).error
      Error(
        code = error.errCode,
        message = Objects.requireNonNull(error.errStr),
        debug = Objects.requireNonNull(error.errDebug),
      )
    } catch (e: IOException) {
      log(cause(error = com.melsania.bifrostlib.utils.Error.PARSE, throwable = e))
      Error.default()
    } catch (e: ClassCastException) {
      log(cause(error = com.melsania.bifrostlib.utils.Error.CAST, throwable = e))
      Error.default()
    }

    fun success(bifrostResponse: BifrostResponse): Success {
      val data = bifrostResponse.data
      // The presence check tells an absent field from a default one, so absence maps to null.
      val superProperties = if (data.hasCommonProperties()) {
        data.commonProperties
      } else {
        null
      }
      return Success(bifrostResponse.status, superProperties)
    }
  }

  data class Error(
    val code: Int,
    val message: String,
    val debug: String,
  ) : BifrostResult {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode and copy, and it
     * starts as DO_NOTHING.
     */
    var fallback: FallbackAction = FallbackAction.DO_NOTHING

    companion object {
      /**
       * With no arguments this gives code -1 and an empty message; debug is always empty.
       */
      fun default(
        code: Int = -1,
        message: String = "",
      ): Error = Error(code, message, "")
    }
  }

  data class Success(
    val status: Boolean,
    val superProperties: CommonProperties?,
  ) : BifrostResult
}
