package com.melsania.bifrostlib.core

import java.io.InputStream
import java.io.OutputStream

/**
 * Crypto is an abstract class with two methods that wrap the streams
 * used to write and to read data.
 */
abstract class Crypto {
    /**
     * Returns the [OutputStream] that data is written through.
     */
    abstract fun encrypt(outputStream: OutputStream): OutputStream

    /**
     * Returns the [InputStream] that data is read through.
     */
    abstract fun decrypt(inputStream: InputStream): InputStream

    companion object {
        /**
         * Create an instance of [Crypto] implementation that encrypts and
         * decrypts with a no-op.
         */
        fun none(): Crypto {
            // The no-op wrapper returns the caller's own stream, so closing the returned stream
            // also closes the original.
            return object : Crypto() {
                override fun encrypt(outputStream: OutputStream): OutputStream {
                    return outputStream
                }

                override fun decrypt(inputStream: InputStream): InputStream {
                    return inputStream
                }
            }
        }
    }
}
