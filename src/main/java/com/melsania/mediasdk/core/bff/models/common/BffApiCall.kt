package com.melsania.mediasdk.core.bff.models.common

/**
 * store request params for BFF call
 * @param httpRequestCommons hold common http request params for BFF API call
 * @param bffClientParamsAddition client specific params
 * we need to send for making BFF call
 */
data class BffApiCall(
    val httpRequestCommons: BffHttpRequestCommons,
    val bffClientParamsAddition: BffClientParamsAddition
) : BffFlow
