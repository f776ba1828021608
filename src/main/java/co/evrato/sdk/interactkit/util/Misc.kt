package co.evrato.sdk.interactkit.util

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.TimeZone

internal object Misc {
    private const val ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    private var mDateFormat: DateFormat? = null

    /**
     * Helper used by calculatePercentages()
     */
    private fun compareByFirst(a: Triplet, b: Triplet): Int {
        // Indexes are non-negative array positions, so this subtraction cannot overflow.
        return a.first - b.first
    }

    /**
     * Creates a ISO format for Date->String casting. Always uses UTC TimeZone
     * Always uses one instance (reuse)
     * @return formatter
     */
    @get:SuppressLint("SimpleDateFormat")
    private val dataFormat: DateFormat
        get() {
            // Built once and reused. The timezone is set to UTC because the pattern writes a
            // literal 'Z', which is only accurate for UTC times.
            if (mDateFormat == null) {
                val utcTimeZone = TimeZone.getTimeZone("UTC")
                val iso8601DateFormat: DateFormat = SimpleDateFormat(ISO_DATE_FORMAT)
                mDateFormat = iso8601DateFormat
                iso8601DateFormat.timeZone = utcTimeZone
            }
            return mDateFormat!!
        }

    /**
     * Simple summarising function
     * @param array integer values to be summarised
     * @return sum of all values
     */
    private fun summariseValues(array: IntArray?): Int {
        var sum = 0
        if (array != null) {
            for (item in array) {
                sum += item
            }
        }
        return sum
    }

    /**
     * Checks if all options are non-negative.
     *
     * @param values indexes array to be checked
     * @return false if any of the options is negative
     */
    fun areValidIndexes(values: List<Int>): Boolean {
        for (index in values) {
            if (index < 0) {
                return false
            }
        }
        return true
    }

    /**
     * Checks if votes are valid.
     *
     * @param optionVotes votes array to be checked
     * @param maxNumberOfVotes maximum allowed votes
     * @return false if sum of all values is greater than maxNumberOfVotes
     */
    fun areValidVotes(optionVotes: List<Int>, maxNumberOfVotes: Int): Boolean {
        // An empty list sums to 0, so it passes whenever maxNumberOfVotes is not negative.
        return optionVotes.sum() <= maxNumberOfVotes
    }

    /**
     * Recalculates the percentages represented by given values
     *
     * @param counters set of values to be opted
     * @return adopted set of given values
     */
    fun calculatePercentages(counters: IntArray): IntArray {
        // Rounded shares may not add up to 100, so the remainder is spread one point at a time.
        // Example: [1,1,1] rounds to 33 each (99 in total), and index 0 gets the extra point,
        // giving [34,33,33].
        val valuesCount = counters.size
        // triplets are created to know initial index in the output after sorting
        val triplets = arrayOfNulls<Triplet>(valuesCount)

        var summary = 100
        val valuesSum = summariseValues(counters)

        // recalculate values as proper percentages
        for (i in 0 until valuesCount) {
            // Casting from float to int truncates fractional part not rounds it.
            val valuePercentage =
                if (valuesSum == 0) {
                    0
                } else {
                    Math.round(100.0f * counters[i] / valuesSum)
                }
            triplets[i] = Triplet(i, counters[i], valuePercentage)
            summary -= valuePercentage
        }
        // no normalisation when all percentages are zero
        if (summary == 100) {
            summary = 0
        }

        // finer-grained normalisation of percentage values
        var normalDirection = -1
        // A positive remainder adds points starting from the largest counters, with ties going to
        // the lowest index. A negative remainder takes points from the smallest counters, with
        // ties going to the highest index. Example: six 1s round to 17 each (102 in total), giving
        // [17,17,17,17,16,16].
        if (summary > 0) {
            normalDirection = 1
        }
        val direction = normalDirection
        Arrays.sort(triplets) { t1, t2 ->
            val result = (t2!!.second - t1!!.second) * direction
            if (result == 0) {
                return@sort (t1.first - t2.first) * direction
            }
            return@sort result
        }
        var counter = 0
        while (summary != 0) {
            // Zero counters are skipped, so an option with no votes always stays at 0%.
            if (triplets[counter]!!.second > 0) {
                triplets[counter]!!.third += normalDirection
                summary -= normalDirection
            }
            counter++
        }

        // back to original indexes
        Arrays.sort(triplets, Misc::compareByFirst)
        val results = IntArray(valuesCount)
        for (i in 0 until valuesCount) {
            results[i] = triplets[i]!!.third
        }

        return results
    }

    /**
     * Concat 2 arrays into one
     *
     * @param a array1
     * @param b array2
     * @return array concatenation
     */
    fun concat(a: IntArray, b: IntArray): IntArray {
        val aLen = a.size
        val bLen = b.size
        val c = IntArray(aLen + bLen)
        System.arraycopy(a, 0, c, 0, aLen)
        System.arraycopy(b, 0, c, aLen, bLen)
        return c
    }

    /**
     * Fixes a URL. Usually needed to prepend a protocol to the request postfix
     *
     * @param url url postfix
     * @return fixed url
     */
    fun fixUrl(url: String): String {
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // it seems it's a FullUrl
            return url
        }

        return "https:$url"
    }

    /**
     * Converts given time to string in ISO 8601 format
     * @param date unix time in milliseconds
     * @return String in ISO 8601 format
     */
    fun getFormattedDate(date: Long): String? {
        return dataFormat.format(Date(date))
    }

    /**
     * Misc helper to increase all values
     *
     * @param values array to be increased
     * @return increased array
     */
    fun increaseIndexing(values: Array<Int?>): IntArray {
        val result = IntArray(values.size)
        values.forEachIndexed { i, value ->
            result[i] = value!! + 1
        }
        return result
    }

    /**
     * Internal helper class to support `Triplet`s.
     *
     */
    class Triplet(v1: Int, v2: Int, v3: Int) {
        var first: Int = v1
        var second: Int = v2
        var third: Int = v3
    }
}
