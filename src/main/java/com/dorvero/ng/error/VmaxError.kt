/*
 * Shared fields for error objects, which subclasses fill in their init blocks.
 */
package com.dorvero.ng.error

abstract class VmaxError {

    var errorDescription: String? = null
    /**
     * The default of 99 equals VmaxCoreErrorCode.UNKNOWN_CORE_ERROR.
     */
    var errorCode: Int = 99
    var errorTitle: String = ""

    abstract fun logError()

}
