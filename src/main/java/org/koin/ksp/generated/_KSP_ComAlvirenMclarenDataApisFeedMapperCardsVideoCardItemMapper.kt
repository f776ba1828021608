/*
 * Marker class whose annotation registers VideoCardItemMapper in the feed network module under the
 * ActivityItemMapper binding and lists three constructor dependencies by parameter name and type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * KSP generated [ActivityItemMapper] definition of [VideoCardItemMapper]
 *
 * @see VideoCardItemMapper
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.VideoCardItemMapper",
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    dependencies = [
            "likesFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterLikesFormatter",
    "durationFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterDurationFormatter",
    "feedItemBaseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper"
    ]
)
/**
 * Both formatter entries share the GenericFormatter type, so the qualifier after _Q_
 * (LikesFormatter versus DurationFormatter) is what tells the two lookups apart.
 */
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsVideoCardItemMapper
