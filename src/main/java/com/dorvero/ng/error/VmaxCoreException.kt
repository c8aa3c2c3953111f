/*
 * Unchecked exception for core failures, created with or without a message.
 */
package com.dorvero.ng.error

class VmaxCoreException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
