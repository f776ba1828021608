/*
 * Wraps an InputStream so available() reports a fixed large count until a read returns -1, after
 * which it reports 0. Reads, skip and close all go straight to the delegate. Only end of stream
 * changes the count.
 */
package app.io

import java.io.InputStream

// Reports a large number of available bytes until the delegate reaches end of stream
class AvailableInputStream(@JvmField val delegate: InputStream) : InputStream() {
    /**
     * Volatile, so a thread calling available() sees the 0 written by another thread's read.
     */
    @Volatile
    @JvmField
    var available: Int = 1073741824

    override fun read(): Int {
        val read = this.delegate.read()
        if (read == -1) {
            this.available = 0
        }
        return read
    }

    override fun read(b: ByteArray): Int {
        val read = this.delegate.read(b)
        if (read == -1) {
            this.available = 0
        }
        return read
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val read = this.delegate.read(b, off, len)
        if (read == -1) {
            this.available = 0
        }
        return read
    }

    override fun available(): Int {
        return this.available
    }

    override fun close() {
        this.delegate.close()
    }

    /**
     * Skipping never changes the reported count, even when it reaches the end.
     */
    override fun skip(n: Long): Long {
        return this.delegate.skip(n)
    }
}
