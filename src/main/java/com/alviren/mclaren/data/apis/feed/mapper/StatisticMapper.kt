/*
 * Maps a statistic DTO to one of four Statistic variants, chosen by its type string.
 */
package com.alviren.mclaren.data.apis.feed.mapper

import com.alviren.mclaren.data.common.model.StatisticDto
import com.alviren.mclaren.domain.common.model.Statistic
import com.alviren.mclaren.mapper.Mapper

import org.koin.core.annotation.Single

@Single
internal class StatisticMapper : Mapper<StatisticDto, Statistic> {
    override suspend fun map(from: StatisticDto): Statistic? {
        // The type is lowercased, so "WINS" and "Wins" both match; a missing type or value yields
        // null.
        val type = from.type?.lowercase() ?: return null
        val value = from.value ?: return null

        // Unrecognised types such as "laps" return null rather than throwing, so callers get no
        // Statistic for them.
        return when (type.lowercase()) {
            "wins" -> Statistic.Wins(value)
            "podiums" -> Statistic.Podiums(value)
            "poles" -> Statistic.Poles(value)
            "titles" -> Statistic.Titles(value)
            else -> null
        }
    }
}
