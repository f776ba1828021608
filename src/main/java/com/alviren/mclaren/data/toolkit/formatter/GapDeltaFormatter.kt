/*
 * Renders a time gap prefixed with "+" at millisecond precision, adding a minutes part only when
 * the gap reaches a full minute.
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import kotlin.time.Duration
import org.koin.core.annotation.Single

@Single
@com.alviren.mclaren.domain.toolkit.formatter.GapDeltaFormatter
class GapDeltaFormatter: GenericFormatter<Duration, String> {

    override fun format(input: Duration): String {
        // Whole hours are dropped by the modulo; e.g. 65.042 s gives "+1:05.042", while 3.5 s
        // gives "+3.500".
        val minutes = (input.inWholeMinutes % 60).toInt()
        val seconds = (input.inWholeSeconds % 60).toInt()
        val milliseconds = (input.inWholeMilliseconds % 1000).toInt()

        return if (minutes > 0) {
            val format = "+$minutes:%02d.%03d"
            format.format(seconds, milliseconds)
        } else {
            "+%d.%03d".format(seconds, milliseconds)
        }
    }
}
