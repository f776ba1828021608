/*
 * Renders a count of seconds as minutes and zero-padded seconds, e.g. 125 becomes "2:05"; minutes
 * are not capped, so 3725 becomes "62:05".
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import org.koin.core.annotation.Single

@Single
@com.alviren.mclaren.domain.toolkit.formatter.DurationFormatter
class DurationFormatter: GenericFormatter<Long, String> {

    override fun format(input: Long): String {
        val minutes = input / 60
        val seconds = input % 60
        return "%d:%02d".format(minutes, seconds)
    }
}
