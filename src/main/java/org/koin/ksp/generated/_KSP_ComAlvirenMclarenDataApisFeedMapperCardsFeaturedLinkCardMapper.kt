/*
 * Records FeaturedLinkCardMapper as an ActivityItemMapper built from the feed item base mapper,
 * tier and image mappers, and the team name formatter.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * Here the base mapper is labelled baseMapper, not feedItemBaseMapper, but the type is the same.
 * The formatter is resolved under the TeamNameFormatter qualifier, like AttributesLinksMapper.
 */
@MetaDefinition(
    binds = ["com.alviren.mclaren.data.apis.feed.mapper.ActivityItemMapper"],
    dependencies = [
        "baseMapper:com.alviren.mclaren.data.apis.feed.mapper.FeedItemBaseMapper", "tierMapper:com.alviren.mclaren.data.common.mapper.TierMapper", "imageMapper:com.alviren.mclaren.data.common.mapper.ImageMapper",
        "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter",
    ],
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule",
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.FeaturedLinkCardMapper",
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsFeaturedLinkCardMapper
