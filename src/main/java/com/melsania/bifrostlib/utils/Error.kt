package com.melsania.bifrostlib.utils

/**
 * Categories of library failure; errorMessage writes each value's text after "TYPE:" when that
 * error is given.
 */
enum class Error(val value: String) {
    COROUTINE("coroutine job failure"),
    API("api service failure"),
    QUEUE("queue file"),
    PARCEL("parcel failure"),
    IO("I/O failure"),
    PARSE("parsing failure"),
    CAST("casting failure"),
    DATE_TIME("date and time failure"),
    ENQUEUE("enqueue failure"),
    BATCH("batching failure"),
    FLUSH("flushing failure"),
    PROTO("protobuf instantiation")
}
