/*
 * Pairs a title with a race weekend and serves as titled feed item attributes.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.session.RaceWeekend

data class RaceWeekendSessionsAttributes(
    override val title: String,
    val raceWeekend: RaceWeekend
): TitledAttributes, FeedItemAttributes
