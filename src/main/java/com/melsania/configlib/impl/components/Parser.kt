package com.melsania.configlib.impl.components

import com.melsania.configlib.impl.data.models.RemoteConfigError

import java.io.InputStream

import okhttp3.ResponseBody

/**
 * Interface to read default configs or construct error.
 */
internal interface Parser {
    /**
     * Function to deserialize the default configs
     *
     * @param stream the json content as inputstream
     *
     * @return Map<String, Any> Default configured properties
     *
     */
    fun readDefaultConfigs(stream: InputStream): Map<String, Any?>

    /**
     * Construct RemoteConfigError from the error response body
     *
     */
    fun constructRemoteConfigError(body: ResponseBody?): RemoteConfigError
}
