/*
 * Extends ByteArrayOutputStream so callers can reach the backing array and count without a copy,
 * and can append a ByteBuffer's remaining bytes straight into that array.
 */
package app.buffer

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class GrowableByteStream : ByteArrayOutputStream {
    val mode: Int

    constructor() : super() {
        this.mode = 1
    }

    constructor(size: Int, mode: Int) : super(size) {
        this.mode = mode
    }

    fun rawBuffer(): ByteArray {
        return buf
    }

    fun byteCount(): Int {
        return when (mode) {
            1 -> count
            else -> count
        }
    }

    fun getBytes(): ByteArray {
        return when (mode) {
            1 -> buf
            else -> buf
        }
    }

    fun appendBuffer(buffer: ByteBuffer) {
        val remaining = buffer.remaining()
        // Grows the array to exactly count + remaining. For example, count 10, capacity 12 and 5
        // remaining give a 15-byte array.
        if (buf.size < count + remaining) {
            buf = buf.copyOf(newSize = count + remaining)
        }
        buffer.get(buf, count, remaining)
        count += remaining
    }

    fun getCount(): Int {
        return count
    }
}
