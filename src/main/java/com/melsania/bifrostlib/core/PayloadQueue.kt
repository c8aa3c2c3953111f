package com.melsania.bifrostlib.core

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.LinkedList

abstract class PayloadQueue : Closeable {
    /**
     * Returns number of elements in queue.
     */
    abstract fun size(): Int

    /**
     * Adds an element to the end of the queue.
     *
     * @param data to copy bytes from
     */
    @Throws(IOException::class)
    abstract fun add(data: ByteArray?)

    /**
     * Removes the eldest `n` elements.
     *
     * @param n number of elements to remove
     */
    @Throws(IOException::class)
    abstract fun remove(n: Int)

    /**
     * Runs through each element in the queue, and notifies the [ElementVisitor].
     */
    @Throws(IOException::class)
    abstract fun forEach(visitor: ElementVisitor)

    /**
     * A visitor for the elements of the queue.
     */
    interface ElementVisitor {
        /**
         * Called once per queue element.
         *
         *
         * Return `true` to continue reading, `false` to stop.
         */
        @Throws(IOException::class)
        fun read(stream: InputStream, length: Int): Boolean
    }

    class MemoryQueue private constructor() : PayloadQueue() {
        override fun size(): Int {
            return queue.size
        }

        @Throws(IOException::class)
        override fun add(data: ByteArray?) {
            // A null payload is dropped without error and does not change size().
            if (data != null) {
                queue.add(data)
            }
        }

        /**
         * Nothing to release, so stored payloads stay in place after close.
         */
        override fun close() {
        }

        @Throws(IOException::class)
        override fun remove(n: Int) {
            // Stops with NoSuchElementException if n is larger than the size, after the elements
            // before it are already gone. If n is zero or negative, nothing is removed.
            for (i in 0 until n) {
                queue.remove()
            }
        }

        @Throws(IOException::class)
        override fun forEach(visitor: ElementVisitor) {
            // On an empty queue this is -1, so the range 0..-1 is empty and the visitor is never
            // called.
            val length = queue.size - 1
            for (i in 0..length) {
                // Each index lookup walks the LinkedList, so a full pass costs time quadratic in
                // the queue size.
                if (!visitor.read(ByteArrayInputStream(queue[i]), queue[i].size)) {
                    return
                }
            }
        }

        companion object {
            @JvmStatic
            fun getInstance(): MemoryQueue {
                return MemoryQueue()
            }

            /**
             * Kept in the companion object, so every MemoryQueue instance returned by getInstance
             * shares this single list.
             */
            private val queue: LinkedList<ByteArray> by lazy {
                LinkedList()
            }
        }
    }

    class PersistentQueue private constructor(private val queueFile: com.melsania.bifrostlib.core.QueueFile) : PayloadQueue() {

        override fun size(): Int {
            return queueFile.size()
        }

        @Throws(IOException::class)
        override fun add(data: ByteArray?) {
            queueFile.add(data)
        }

        @Throws(IOException::class)
        override fun remove(n: Int) {
            // Rethrown as IOException so callers only handle the exception type this method
            // declares.
            try {
                queueFile.remove(n)
            } catch (e: ArrayIndexOutOfBoundsException) {
                throw IOException(e)
            }
        }

        @Throws(IOException::class)
        override fun forEach(visitor: ElementVisitor) {
            queueFile.forEach(visitor)
        }

        @Throws(IOException::class)
        override fun close() {
            queueFile.close()
        }

        companion object {
            /**
             * Creates a [PersistentQueue] backed by a [QueueFile] at `file`.
             * If the file cannot be opened, it is [deleted][File.delete] and opened once more.
             */
            @JvmStatic
            @Throws(IOException::class)
            fun getInstance(file: File): PersistentQueue {
                return try {
                    PersistentQueue(com.melsania.bifrostlib.core.QueueFile(file))
                } catch (exception: IOException) {
                    // Recovery deletes the file, so every payload stored in it is lost. A second
                    // failure to open is passed on to the caller.
                    if (!file.delete()) {
                        throw IOException(
                            "Could not create queue file (${file.name}) in ${file.parent}."
                        )
                    }
                    PersistentQueue(com.melsania.bifrostlib.core.QueueFile(file))
                }
            }
        }
    }
}
