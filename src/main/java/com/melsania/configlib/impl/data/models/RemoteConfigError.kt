/*
 * Gson model of a remote config error body, whose code and message stay null when absent.
 */
package com.melsania.configlib.impl.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteConfigError(
    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("message")
    val message: String? = null
)
