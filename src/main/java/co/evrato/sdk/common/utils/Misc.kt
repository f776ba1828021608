/*
 * String constants and small stateless helpers for time, integer parsing, character search,
 * formatting and array splitting.
 */
package co.evrato.sdk.common.utils

import java.util.Arrays
import kotlin.math.ceil

object Misc {

    const val MESSAGES_DIVIDER = "\u0000"
    const val PREFIX_POLL_CHANNEL = "p-"
    const val SLASH = "/"
    const val VERTICAL_SLASH = "|"
    const val COLON = ":"

    fun now(): Long = System.currentTimeMillis()


    fun isInteger(value: String): Boolean {
        return try {
            value.toInt()
            true
        } catch (e: NumberFormatException) {
            false
        }
    }

    /**
     * Finds the n-th occurrence of needle, counting from 1: for "a/b/c", '/', n=2 the result is 3.
     * With n <= 0 the pre-decrement never reaches zero, so the result is -1.
     */
    fun nthIndexOf(text: String, needle: Char, n: Int): Int {
        var localIndex = 0
        var remainingMatches = n
        while (localIndex < text.length) {
            if (text[localIndex] == needle && --remainingMatches == 0) {
                return localIndex
            }
            localIndex++
        }

        return -1
    }

    /**
     * Joins options and votes pairwise with the same separator throughout: [1,2], [5,7] and ":"
     * give "1:5:2:7". votes must be at least as long as options.
     */
    fun concatWithSeparator(options: Array<Int>, votes: Array<Int>, separator: String): String {
        val stringBuilder = StringBuilder()
        for (index in options.indices) {
            stringBuilder.append(options[index]).append(separator).append(votes[index])
            // Do not append the separator at the end of last element
            if (index != options.size - 1) {
                stringBuilder.append(separator)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Produces output such as "[a=[1, 2] b=[3]]"; trimEnd drops the last space, and an empty map
     * gives "[]".
     */
    fun getDebugString(map: Map<String, IntArray>): String {
        val debugStringBuilder = StringBuilder("[")
        for ((keyName, value) in map) {
            debugStringBuilder.append(keyName + "=" + Arrays.toString(value) + " ")
        }
        return debugStringBuilder.toString().trimEnd() + "]"
    }

    fun chunkArray(array: IntArray, chunkSize: Int): Array<IntArray> { // Split to chunks

        // The chunk count rounds up: 10 elements with chunkSize 4 give 3 chunks of sizes 4, 4 and
        // 2, with minOf clipping the last one.
        val splitSize = ceil(array.size / chunkSize.toDouble()).toInt()
        return Array(splitSize) { index ->
            array.copyOfRange((index * chunkSize), minOf(array.size, (index * chunkSize) + chunkSize))
        }
    }
}
