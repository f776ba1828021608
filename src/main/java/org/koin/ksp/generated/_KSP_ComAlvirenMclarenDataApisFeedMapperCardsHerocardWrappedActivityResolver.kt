/*
 * Records WrappedActivityResolver in the feed network module with two dependencies and no extra
 * binding, so it is resolved by its own type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

/**
 * HeroCardItemMapper names this type under wrappedActivityResolver. Renaming or moving the type
 * must keep that entry and this value matching.
 */
@MetaDefinition(
    moduleTagId = "q1z6mu:ComAlvirenMclarenDataApisFeedDiFeedNetworkModule", 
    value = "com.alviren.mclaren.data.apis.feed.mapper.cards.herocard.WrappedActivityResolver", 
    dependencies = [
    "attributesLinksMapper:com.alviren.mclaren.data.apis.feed.mapper.AttributesLinksMapper", 
    "teamNameFormatter:com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter_Q_ComAlvirenMclarenDomainToolkitFormatterTeamNameFormatter"
    ]
)
class _KSP_ComAlvirenMclarenDataApisFeedMapperCardsHerocardWrappedActivityResolver
