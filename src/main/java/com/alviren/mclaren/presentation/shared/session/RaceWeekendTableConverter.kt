/*
 * Turns a race weekend into a table with one row per session: title, start date, and a "start -
 * end" time range taken from the track or user time zone. It builds on TableBuilder's row buffer.
 * clearRows empties it, each row call adds to it, and buildTable produces the result. Since the
 * class is a single shared instance, clearRows must run first or rows from earlier calls would
 * carry over.
 */
package com.alviren.mclaren.presentation.shared.session

import com.alviren.mclaren.domain.common.model.content.Table
import com.alviren.mclaren.domain.common.model.content.TableBuilder
import com.alviren.mclaren.domain.common.model.session.RaceWeekend
import com.alviren.mclaren.domain.common.model.session.Session
import com.alviren.mclaren.domain.common.model.session.SessionTimes
import kotlinx.collections.immutable.toPersistentList
import org.koin.core.annotation.Single

@Single
class RaceWeekendTableConverter : TableBuilder<Session>() {
    operator fun invoke(
        raceWeekend: RaceWeekend,
        mode: TimeZoneMode,
    ): Table {
        clearRows()
        raceWeekend.trackSessions
            .mapNotNull { session ->
                val times: SessionTimes? =
                    when (mode) {
                        TimeZoneMode.TRACK_LOCAL -> session.trackSessionTimes
                        TimeZoneMode.USER_LOCAL -> session.localSessionTimes
                    }
                // A session with no times for the chosen mode gets no row.
                times?.let {
                    val startDate = it.startDate
                    val startTime = it.startTime
                    val endTime = it.endTime
                    // Sessions without a complete date and time range get no row
                    if (startDate != null && startTime != null && endTime != null) {
                        row {
                            cell(session.sessionTitle.orEmpty())
                            cell(startDate)
                            // For example, a start of 10:00 and an end of 11:00 give the cell
                            // "10:00 - 11:00".
                            cell("$startTime - $endTime")
                        }
                    } else {
                        null
                    }
                }
            }.toPersistentList()
        return buildTable()
    }
}
