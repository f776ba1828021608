/*
 * Renders a lap duration as minutes, two-digit seconds and three-digit milliseconds, all separated
 * by colons.
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import kotlin.time.Duration
import org.koin.core.annotation.Single

@Single
@com.alviren.mclaren.domain.toolkit.formatter.LapTimeFormatter
class LapTimeFormatter: GenericFormatter<Duration, String> {

    override fun format(input: Duration): String {
        val minutes = (input.inWholeMinutes % 60).toInt()
        val seconds = (input.inWholeSeconds % 60).toInt()
        val milliseconds = (input.inWholeMilliseconds % 1000).toInt()

        // Minutes always show, even when zero, and hours are dropped: 83.456 s gives "1:23:456",
        // and 59.1 s gives "0:59:100".
        return "$minutes:%02d:%03d".format(seconds, milliseconds)
    }
}
