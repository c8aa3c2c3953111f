/*
 * Gson model of the remote config reply, holding a status flag, a code, the config map under
 * "data" and an optional nested RemoteConfigError, all nullable.
 */
package com.melsania.configlib.impl.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RemoteConfigResponse(
    @SerializedName("status")
    val status: Boolean? = null,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val data: Map<String, Any>? = null,

    @SerializedName("error")
    val error: RemoteConfigError? = null
)
