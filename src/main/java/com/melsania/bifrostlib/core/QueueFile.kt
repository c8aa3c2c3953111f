package com.melsania.bifrostlib.core

import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * A queue of byte arrays kept in a file, so that queued events outlive the process. The file holds
 * the elements eldest first, each as its length (4 bytes) followed by its bytes; an element cut
 * short by a crash while it was being added is dropped when the file is opened again.
 */
class QueueFile(file: File) : Closeable {
    private val raf = RandomAccessFile(file, "rwd")

    /** Where each element starts, eldest first. */
    private val positions = ArrayList<Long>()

    init {
        var position = 0L
        val length = raf.length()
        while (position + 4 <= length) {
            raf.seek(position)
            val size = raf.readInt()
            if (size < 0 || position + 4 + size > length) break
            positions.add(position)
            position += 4 + size
        }
        raf.setLength(position)
    }

    fun size(): Int = positions.size

    /** Adds an element at the end; a null one is not added. */
    @Throws(IOException::class)
    fun add(data: ByteArray?) {
        if (data == null) return
        val end = raf.length()
        raf.seek(end)
        raf.writeInt(data.size)
        raf.write(data)
        positions.add(end)
    }

    /** Removes the eldest [n] elements; more than the queue holds is an error. */
    @Throws(IOException::class)
    fun remove(n: Int) {
        if (n <= 0) return
        if (n > positions.size) {
            throw ArrayIndexOutOfBoundsException("cannot remove $n of ${positions.size} elements")
        }
        val start = if (n == positions.size) raf.length() else positions[n]
        val rest = ByteArray((raf.length() - start).toInt())
        raf.seek(start)
        raf.readFully(rest)
        raf.seek(0)
        raf.write(rest)
        raf.setLength(rest.size.toLong())
        val kept = positions.subList(n, positions.size).map { it - start }
        positions.clear()
        positions.addAll(kept)
    }

    /** Hands each element, eldest first, to the visitor until it asks to stop. */
    @Throws(IOException::class)
    fun forEach(visitor: PayloadQueue.ElementVisitor) {
        for (position in positions.toList()) {
            raf.seek(position)
            val data = ByteArray(raf.readInt())
            try {
                raf.readFully(data)
            } catch (e: EOFException) {
                throw IOException("queue file ends inside an element", e)
            }
            if (!visitor.read(ByteArrayInputStream(data), data.size)) return
        }
    }

    @Throws(IOException::class)
    override fun close() = raf.close()
}
