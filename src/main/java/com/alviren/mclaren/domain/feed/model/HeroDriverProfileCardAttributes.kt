/*
 * Feed attributes for a driver's hero profile card; each of its three statistics may be null, and
 * isPrimary defaults to false.
 */
package com.alviren.mclaren.domain.feed.model

import com.alviren.mclaren.domain.common.model.Driver
import com.alviren.mclaren.domain.common.model.Statistic

data class HeroDriverProfileCardAttributes(
    override val title: String,
    val wins: Statistic?,
    val podiums: Statistic?,
    val championships: Statistic?,
    val isPrimary: Boolean = false,
    val driver: Driver,
) : FeedItemAttributes,
    TitledAttributes
