package com.galsavik.jioads.cdnlogging

/**
 * Class to store severity type error log flags
 */
class ErrorLogFlags {
    /**
     * true if high severity errors can be logged.
     */
    var high = false
    /**
     * Medium and low gate MED and LOW severity errors respectively.
     */
    var medium = false
    var low = false

    /**
     * true if errors of every severity can be logged
     */
    var general = false
}
