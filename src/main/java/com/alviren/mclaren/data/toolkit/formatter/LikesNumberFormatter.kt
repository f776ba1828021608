/*
 * Shortens a like count to a one-decimal form with a k, M or B suffix, dropping a trailing ".0".
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import com.alviren.mclaren.domain.toolkit.formatter.LikesFormatter
import org.koin.core.annotation.Single

@Single
@LikesFormatter
class LikesNumberFormatter: GenericFormatter<Int, String> {

    override fun format(input: Int): String {
        return when {
            // Counts below a thousand, negatives included, print unchanged; e.g. 1500 gives
            // "1.5k", 2000 gives "2.0k" then "2k", and 3400000 gives "3.4M".
            input < 1_000 -> input.toString()
            input < 1_000_000 -> {
                String.format("%.1fk", input / 1_000.0).removeSuffix(".0")
            }
            input < 1_000_000_000 -> {
                String.format("%.1fM", input / 1_000_000.0).removeSuffix(".0")
            }
            else -> {
                String.format("%.1fB", input / 1_000_000_000.0).removeSuffix(".0")
            }
        }
    }
}
