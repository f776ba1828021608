/*
 * Holds a titled set of track statistics for a feed item, where podiums, poles and wins may each
 * be null.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Statistic

data class TrackStatsAttributes(
    val title: String,
    val podiums: Statistic?,
    val poles: Statistic?,
    val wins: Statistic?,
) : FeedItemAttributes
