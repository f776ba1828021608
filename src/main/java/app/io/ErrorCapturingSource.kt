/*
 * Forwards reads from an Okio source and records any exception a read throws before rethrowing it.
 * Kinds 0 and 1 store any Exception in lastError. Every other kind treats lastError as a
 * ResponseHolder and sets its thrownException, but only for an IOException. The holder constructor
 * fixes kind to 2 and seeds lastError with that holder.
 */
package app.io

import http.ResponseHolder
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import java.io.IOException

class ErrorCapturingSource : ForwardingSource {
    @JvmField
    val kind: Int

    // Holds the last read exception, or the response holder when kind is 2
    @JvmField
    var lastError: Any? = null

    constructor(responseHolder: ResponseHolder, source: BufferedSource) : super(source) {
        this.kind = 2
        this.lastError = responseHolder
    }

    constructor(source: Source, kind: Int) : super(source) {
        this.kind = kind
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        return when (kind) {
            0, 1 -> {
                try {
                    super.read(sink, byteCount)
                } catch (e: Exception) {
                    lastError = e
                    throw e
                }
            }
            else -> {
                // Requires lastError to hold a ResponseHolder, which the holder constructor sets.
                try {
                    super.read(sink, byteCount)
                } catch (e: IOException) {
                    (lastError as ResponseHolder).thrownException = e
                    throw e
                }
            }
        }
    }
}
