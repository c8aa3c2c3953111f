/*
 * Sends error reports to a CDN logging endpoint by putting the data in query-string URLs. logError
 * gates a report on the severity flags, a non-null context and internet availability, then builds
 * the endpoint from the app's package name. sendErrorData turns the report into JSON, URL-encodes
 * it, and splits it into chunks of at most 1536 characters. sendErrorUrl sends one network request
 * per URL. Responses are only logged and never reach the caller.
 */
package com.galsavik.jioads.cdnlogging

import android.content.Context
import com.galsavik.jioads.cdnlogging.ErrorRequestModel.ErrorSeverity
import com.galsavik.jioads.network.NetworkClient
import com.galsavik.jioads.network.NetworkTaskListener
import com.galsavik.jioads.util.Logger
import com.galsavik.jioads.util.Utility
import java.io.IOException
import java.net.URLEncoder
import java.util.ArrayList

object CdnErrorLogger {

    /**
     * Method to check if error can be logged or not.
     *
     * @param context
     * @param errorRequestModel
     * Error Request Model
     * @param errorFlags
     * Error severity flags
     */
    fun logError(context: Context?, errorRequestModel: ErrorRequestModel?, errorFlags: ErrorLogFlags?, shouldUseVolley: Boolean?) {
        // A null flags object means nothing is logged; otherwise general enables every severity,
        // and each other flag enables only its own level.
        if (errorFlags != null) {
            if (!errorFlags.general && !errorFlags.high && !errorFlags.medium
                && !errorFlags.low) {
                Logger.debug("CDN Error logging is disabled")
                return
            }

            // A null model stops here silently, and a model whose severity is null passes all
            // three checks below.
            if (errorRequestModel != null) {
                if ((errorRequestModel.severity == ErrorSeverity.HIGH)
                    && !(errorFlags.general || errorFlags.high)) {
                    Logger.debug("CDN Error logging is disabled for high severity errors")
                    return
                }

                if ((errorRequestModel.severity == ErrorSeverity.MED)
                    && !(errorFlags.general || errorFlags.medium)
                ) {
                    Logger.debug("CDN Error logging is disabled for Mid severity errors")
                    return
                }

                if ((errorRequestModel.severity == ErrorSeverity.LOW)
                    && !(errorFlags.general || errorFlags.low)
                ) {
                    Logger.debug("CDN Error logging is disabled for low severity errors")
                    return
                }

                // Without a context or connectivity the report is dropped rather than queued.
                if (context != null && Utility.isInternetAvailable(
                        context
                    )
                ) {
                    val packageName = context.packageName
                    Logger.debug("Inside syncError().packageName: $packageName")
                    // The package name is substituted into the path, so each app posts to its own
                    // endpoint.
                    val url = "https://cdn-logging.example/an/<PACKAGE_NAME>/err.gif".replace("<PACKAGE_NAME>", packageName)
                    sendErrorData(context, errorRequestModel, url, shouldUseVolley)
                } else {
                    Logger.error("internet is not available or context is null")
                }

            }
        }
    }


    /**
     * Method to send json error string to server.
     *
     * @param context
     * @param errorRequestModel
     * Error Request Model
     */
    private fun sendErrorData(context: Context, errorRequestModel: ErrorRequestModel?, serverUrl: String, shouldUseVolley: Boolean?) {
        var url = serverUrl
        try {
            if (errorRequestModel != null) {
                if (context.packageName != null) {
                    // Encoding with UTF-8 can throw UnsupportedEncodingException, an IOException
                    // that the catch below logs; since encoding comes first, a failure there sends
                    // nothing.
                    val errorData = URLEncoder.encode(
                        Utility.getJsonData(
                            context,
                            errorRequestModel
                        ).toString(), "UTF-8"
                    )
                    // Data longer than 1536 characters is sent in several requests
                    if (errorData.length <= 1536) {
                        url = "$url?data=$errorData"
                        sendErrorUrl(context, url, shouldUseVolley)
                    } else {
                        val substringList: MutableList<String> = ArrayList(0)
                        var index = 0
                        while (index < errorData.length) {
                            var end = Math.min(errorData.length, index + 1536)
                            // Keep each percent escape whole within one chunk.
                            if (end < errorData.length) {
                                // Backing off one or two characters keeps a three-character
                                // percent escape in a single chunk: for a 1540-character string
                                // with '%' at index 1534, end moves from 1536 to 1534, so the
                                // chunks are [0,1534) and [1534,1540).
                                if (errorData[end - 1] == '%') end -= 1
                                else if (errorData[end - 2] == '%') end -= 2
                            }
                            substringList.add(
                                errorData.substring(
                                    index,
                                    end
                                )
                            )
                            index = end
                        }

                        for (item in substringList) {
                            // Each chunk is appended to the base serverUrl rather than to url, so
                            // earlier chunks never pile up in later requests; the chunks go out in
                            // order as separate requests.
                            url = "$serverUrl?data=$item"
                            sendErrorUrl(context, url, shouldUseVolley)
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Logger.error(Utility.printStacktrace(e))
        }
    }

    /**
     * Method to send Cdn error log to server.
     *
     * @param context
     * @param errorUrl
     * URL carrying the encoded error data
     */
    private fun sendErrorUrl(context: Context, errorUrl: String, shouldUseVolley: Boolean?) {
        Logger.debug("CDN Error URL: $errorUrl")

        // A fresh NetworkClient is built for each URL sent.
        val networkClient = NetworkClient(context)


        // The URL is trimmed of leading and trailing spaces and control characters before the
        // request.
        networkClient.request(
            0,
            errorUrl.trim { it <= ' ' },
            null,
            null,
            0,
            ErrorLogListener(),
            shouldUseVolley,
            true
        )
    }

    /**
     * The outcome of each request is only written to the debug log; nothing is returned to the
     * caller.
     */
    private class ErrorLogListener : NetworkTaskListener {

        override fun onError(responseCode: Int, error: Any?) {
            Logger.debug("Error while CDN logging.Response code: $responseCode ,error: $error")
        }

        override fun onSuccess(response: String?, headers: Map<String, String>?) {
            Logger.debug("CDN error logging success")
        }
    }
}
