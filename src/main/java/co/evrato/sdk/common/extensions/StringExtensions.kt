package co.evrato.sdk.common.extensions

import java.net.MalformedURLException
import java.net.URL

/**
 * Object that contains extension functions for `String`.
 */
object StringExtensions {

    /**
     * Converts the `String` to a `URL` instance.
     *
     * If the `String` does not have a scheme (`https` or `http`), the `https` scheme is added.
     * The function handles the following cases:
     * - A `String` starting with `//` is treated as a protocol-relative URL and prefixed with `https:`.
     * - Any other `String` is prefixed with `https://`.
     *
     * @return A [URL] object representing the `String`.
     */
    @Throws(MalformedURLException::class)
    fun String.toURL(): URL {
        return if (this.startsWith("https:").not() && this.startsWith("http:").not()) {
            when {
                this.startsWith("//") -> URL("https:$this") // Handle protocol-relative URL.
                else -> URL("https://$this") // Handle URL without a scheme.
            }
        } else URL(this) // Handle full URL.
    }
}
